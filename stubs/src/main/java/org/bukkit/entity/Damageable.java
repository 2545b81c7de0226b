/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.entity;

public interface Damageable {
	void damage(double amount);

	double getHealth();
}
