/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, FAST_DIGGING, INCREASE_DAMAGE, JUMP, DAMAGE_RESISTANCE, WATER_BREATHING, NIGHT_VISION;

	public String getName() {
		return name();
	}

	/** The effect type of that name, or null. */
	public static PotionEffectType getByName(String name) {
		for (PotionEffectType t : values()) {
			if (t.name().equals(name)) return t;
		}
		return null;
	}
}
