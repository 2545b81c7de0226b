/*
 * Adds a splash hit to sword attacks and a notice when the kill threshold is near. warrior spreads
 * a share of each sword hit by a qualifying player to entities around the target. kill runs for
 * the killing entity: it discounts creative kills and sends the unlock message one kill early.
 */
package raltaRo;

import java.util.List;

import main.Utilities;

import org.bukkit.GameMode;
import org.bukkit.Statistic;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class SwordSkill extends BasicSkill {
	/**
	 * This is read once when the class loads, so warrior keeps that value after the config
	 * changes, while kill reads KillsNeeded afresh each time.
	 */
	private static int killsNeeded = Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Warrior.KillsNeeded");
	
	public static void warrior(EntityDamageByEntityEvent e) {
		if (!(e.getDamager() instanceof Player)) {
			return;
	    }	
		Player p = (Player)e.getDamager();

	    if (!issword(p.getItemInHand().getType())) {
	    	return;
	    }
	    
	    if (mobsKilled(p) < killsNeeded) {
	    	return;
	    }
	    
	    int r = Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Warrior.RadiusOfHit");
	    // The search box spans r blocks on each horizontal side of the target and 2 blocks up and
	    // down.
	    List<Entity> nearby = e.getEntity().getNearbyEntities(r, 2, r); 
	    // Each nearby hit other than the attacker takes a share of the main hit. For example, 20
	    // damage with PercentageOfMainHit 25 deals 20 * 25 / 100 = 5.
	    for (Entity ent : nearby) {
	    	if (ent instanceof Damageable) {
	    		// The struck entity already takes the full hit, so it and the attacker are left
	    		// out of the splash.
	    		if (!(e.getEntity().getUniqueId() == ent.getUniqueId()) && ent != p) {
	    			((Damageable) ent).damage(e.getDamage() * Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Warrior.PercentageOfMainHit") / 100D);
	    		}
	    	}
	    }
	}
	
	public static void kill(LivingEntity ent) {
		if (!(ent instanceof Player)) {
			return;
		}
		
		Player p = (Player) ent;
		
		// kills in creative mode do not count
		if (p.getGameMode().equals(GameMode.CREATIVE)) {
			// One is taken off MOB_KILLS before the threshold check below, so that check sees the
			// lowered count.
			p.setStatistic(Statistic.MOB_KILLS, ((p.getStatistic(Statistic.MOB_KILLS)) - 1));
		}
		
		// Exact equality means the message goes out only at KillsNeeded - 1, for example at 49
		// when 50 are needed.
		if (!(mobsKilled(p) == Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Warrior.KillsNeeded") - 1)) {
		         return;
		}
		else
		{
		  p.sendMessage(Utilities.getPlugin().getConfig().getString("Utilities.Abilities.Warrior.Message"));
		}
	}	
}
