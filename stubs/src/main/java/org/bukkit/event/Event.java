/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.event;

/** Something that happened on the server, passed to the listeners by the plugin manager. */
public abstract class Event {
}
