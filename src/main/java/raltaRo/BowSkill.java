/*
 * Turns a sneaking bow shot into a nine-arrow volley and counts bow kills. archer decides whether
 * a shot qualifies and pays nine arrows, shoot replaces the fired arrow with nine new ones, and
 * bowkill raises the counter that archer checks against the config.
 */
package raltaRo;

import main.Utilities;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class BowSkill extends BasicSkill{
	
	/**Archer*/
	public static void archer(EntityShootBowEvent e){
		if(!(e.getEntity() instanceof Player)){return;}
		Player p = (Player)e.getEntity();
		if(!p.isSneaking()){return;}
		
		// Creative players skip both the arrow cost and the kill threshold.
		if(p.getGameMode().equals(GameMode.CREATIVE)){shoot(e); return;}
		
		if(!p.getInventory().containsAtLeast(new ItemStack(Material.ARROW), 9)){
			return;
		}else{	
			int i = mobsKilledBow(p);
			if(i < Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Archer.BowKillsNeeded")){return;}
				
			int arr = 9;
			int slot;
				
			// Takes nine arrows from slots 0 to 35 in order. With stacks of 5 and 10, the first is
			// cleared (arr becomes 4), the second drops to 6 and the volley fires. Setting slot to
			// 36 ends the loop.
			for(slot = 0;slot < 36;slot++){
				if(p.getInventory().getItem(slot) != null){
					ItemStack i1 = p.getInventory().getItem(slot);
					if(i1.getType().equals(Material.ARROW)){
						if(i1.getAmount() > arr){
							shoot(e);
							i1.setAmount(i1.getAmount()-arr);
							slot = 36;
						}else{
							if(i1.getAmount() == arr){
								shoot(e);
								p.getInventory().clear(slot);
								slot = 36;
							}else{
								arr = arr - i1.getAmount();
								p.getInventory().clear(slot);
							}
						}
						p.updateInventory();
							
					}
				}
			}	
		}	
	}
	
	private static void shoot(EntityShootBowEvent e){
		Player p = (Player)e.getEntity();
		
		if(!p.getItemInHand().getType().equals(Material.BOW)){return;}
		// The fired arrow is removed, but its velocity is still read below as the base for the new
		// ones.
		e.getProjectile().remove();
		
		for(int y = -1;y < 2;y++){
	        // Yaw offsets of -4, 0 and 4 degrees at three heights give nine arrows.
	        for(int angle = -4;angle < 5;angle = angle+4){
				Vector vec = e.getProjectile().getVelocity(); 
				
				// h is the fired arrow's horizontal speed, re-aimed along the yaw plus the offset.
				// Each y step shifts the vertical speed by 0.08*h: with h 3, that is -0.24, 0 and
				// +0.24.
				double h = Math.sqrt(vec.getX() * vec.getX() + vec.getZ() * vec.getZ());
				double a = p.getLocation().getYaw();
			    
				Vector vecadd = new Vector(h*(-Math.sin(Math.toRadians(a+angle))), 0.08*h*y + vec.getY(), h*(Math.cos(Math.toRadians(a+angle))));
				p.launchProjectile(Arrow.class, vecadd);
		    }
		}		
		
	}
	
	public static void bowkill(LivingEntity e){
		
		if(e.getLastDamageCause() == null){return;}
		if(!e.getLastDamageCause().getCause().equals(EntityDamageEvent.DamageCause.PROJECTILE)){return;}
		
		Player p = e.getKiller();
		if(!(p instanceof Player)){return;}
		if(p.getGameMode().equals(GameMode.CREATIVE)){return;}
		
		// The USE_ITEM statistic for BOW serves as the bow kill counter, raised by one for each
		// projectile kill outside creative mode.
		p.setStatistic(Statistic.USE_ITEM, Material.BOW, p.getStatistic(Statistic.USE_ITEM, Material.BOW)+1);
		
		// The message goes out when the counter equals the threshold exactly.
		if(mobsKilledBow(p) == Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Archer.BowKillsNeeded")){
			p.sendMessage(Utilities.getPlugin().getConfig().getString("Utilities.Abilities.Archer.Message"));
		}	
	}

}
