/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.entity;

public enum EntityType {
	PLAYER(true), ZOMBIE(true), ENDER_DRAGON(true), ARROW(false), DROPPED_ITEM(false), EXPERIENCE_ORB(false),
	ENDER_CRYSTAL(false), LIGHTNING(false);

	private final boolean alive;

	EntityType(boolean alive) {
		this.alive = alive;
	}

	/** Whether spawnEntity makes a living entity of this type. */
	public boolean isAlive() {
		return alive;
	}
}
