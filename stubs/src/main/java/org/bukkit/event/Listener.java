/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.event;

/** A holder of @EventHandler methods. */
public interface Listener {
}
