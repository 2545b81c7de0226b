/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit;

public enum ChatColor {
	GRAY('7'), GREEN('a'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
