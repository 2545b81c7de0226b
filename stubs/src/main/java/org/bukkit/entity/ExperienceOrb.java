/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.entity;

import org.bukkit.Location;

public class ExperienceOrb extends Entity {
	private int experience;

	public ExperienceOrb(Location location) {
		super(EntityType.EXPERIENCE_ORB, location);
	}

	public int getExperience() { return experience; }
	public void setExperience(int experience) { this.experience = experience; }
}
