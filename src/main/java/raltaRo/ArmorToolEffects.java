/*
 * Gives a potion effect to each online player whose held tool or worn armor matches a configured
 * material and lore line. effects() walks the players and hands the held item and each armor slot
 * to effect(), along with a type name that selects the config section
 * Utilities.WitherArmor.<type>. The held item is tried against all five tool sections, so one item
 * can match more than one. The shared static config starts as Config.ArmorConfig and is swapped
 * out by reload().
 */
package raltaRo;

import config.Config;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class ArmorToolEffects {

	/**
	 * The armor config that Config.loadcfg fills, so the effects work on the first start.
	 */
	public static YamlConfiguration config = Config.ArmorConfig;
	
	/**
	 * Because the field is static, this replaces the config for every instance.
	 */
	public void reload(){
		config = YamlConfiguration.loadConfiguration(Config.file);
	}
	
	@SuppressWarnings("deprecation")
	public void effects(){
		
		for(Player p : Bukkit.getServer().getOnlinePlayers()){
			
			PlayerInventory inv = p.getInventory();
			
            ItemStack item = p.getItemInHand();
	
            // Empty armor slots return null, so each slot is tested before effect() reads it.
            if(item != null) {
            	effect(item, p, "Axe");
            	effect(item, p, "Bow");
            	effect(item, p, "Pickaxe");
            	effect(item, p, "Shovel");
            	effect(item, p, "Sword");
            }
            
            item = inv.getHelmet();
            
            if(item != null) {
            	effect(item, p, "Helmet");
            }
            
            item = inv.getChestplate();
            
            if(item != null) {
            	effect(item, p, "Chestplate");
            }
            
            item = inv.getLeggings();
            
            if(item != null) {
            	effect(item, p, "Leggings");
            }
            
            item = inv.getBoots();
            
            if(item != null) {
            	effect(item, p, "Boots");
            }
		}
	}
    
    @SuppressWarnings("deprecation")
	public void effect(ItemStack item, Player p, String type) {
		// Every key is read again on each call. Material and effect names are upper-cased, so
		// lowercase names in the file also match.
		if (config.getBoolean("Utilities.WitherArmor." + type + ".enable")){
            if(item.hasItemMeta()) { 
                ItemMeta meta = item.getItemMeta();
                if(meta.hasLore() && item.getType().equals(Material.getMaterial(config.getString("Utilities.WitherArmor." + type + ".Material").toUpperCase()))) {
                    // The configured line only has to appear somewhere in the item's lore.
                    if(meta.getLore().contains(config.getString("Utilities.WitherArmor." + type + ".lore"))) {
                    	PotionEffectType effect = PotionEffectType.getByName(config.getString("Utilities.WitherArmor." + type + ".Effect").toUpperCase());
                        // Removing first lets the new effect apply even when the player already
                        // has one of that type. It lasts 200 ticks, so it lapses unless effects()
                        // runs again before then; the config Level is the amplifier.
                        p.removePotionEffect(effect);
                        p.addPotionEffect(new PotionEffect(effect, 200, config.getInt("Utilities.WitherArmor." + type + ".Level")));
                    }
                }
            }	
		}
	}
}
