/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.entity;

import org.bukkit.Location;

public class Arrow extends Entity {

	public Arrow(Location location) {
		super(EntityType.ARROW, location);
	}
}
