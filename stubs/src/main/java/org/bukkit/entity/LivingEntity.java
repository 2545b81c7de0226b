/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.event.entity.EntityDamageEvent;

public class LivingEntity extends Entity implements Damageable {
	private double health = 20;
	private Player killer;
	private EntityDamageEvent lastDamageCause;

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	@Override
	public void damage(double amount) {
		// Only lowers health, floored at 0; unlike Bukkit, no damage event, armour or death
		// follows.
		health = Math.max(0, health - amount);
	}

	@Override
	public double getHealth() { return health; }
	public Player getKiller() { return killer; }
	public void setKiller(Player killer) { this.killer = killer; }
	public EntityDamageEvent getLastDamageCause() { return lastDamageCause; }
	public void setLastDamageCause(EntityDamageEvent event) { lastDamageCause = event; }

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}
}
