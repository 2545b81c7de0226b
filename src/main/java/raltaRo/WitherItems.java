/*
 * Builds the configured Wither gear and toggles enchantments on it. get(String) reads one piece's
 * material, name, single lore line and enchantment list from ArmorConfig under
 * Utilities.WitherArmor.<name>, and get() does this for each entry in names. enchantmentSwitch
 * later recognises those tools by that lore line. When the piece's switch is enabled, it swaps
 * Fortune with Silk Touch, or toggles Fire Aspect, on the item a sneaking player uses.
 */
package raltaRo;

import config.Config;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WitherItems 
{
	/**
	 * Each entry is both a config key segment and a position in get()'s result; for example,
	 * "Sword" reads Utilities.WitherArmor.Sword.
	 */
	public final static String[] names = { "Axe", "Bow", "Pickaxe", "Shovel", "Sword", "Helmet", "Chestplate", "Leggings", "Boots" }; 
	
	public static ItemStack get(String s) 
	{
		// The configured Material is upper-cased before lookup, so "diamond_sword" resolves like
		// "DIAMOND_SWORD".
		ItemStack i = new ItemStack(Material.getMaterial(Config.ArmorConfig.getString("Utilities.WitherArmor." + s + ".Material").toUpperCase()));
		ItemMeta iMeta = i.getItemMeta();

		List<String> lore = new ArrayList<String>();
		// The lore holds this one configured line, which enchantmentSwitch later matches to tell
		// Wither tools from plain diamond ones.
		lore.add(Config.ArmorConfig.getString("Utilities.WitherArmor." + s + ".lore"));

		iMeta.setDisplayName(Config.ArmorConfig.getString("Utilities.WitherArmor." + s + ".Name"));
		iMeta.setLore(lore);
		i.setItemMeta(iMeta);

		// entries are "NAME:level"; level defaults to 1
		for(String data : Config.ArmorConfig.getStringList("Utilities.WitherArmor." + s + ".Enchantments")) 
		{
			String ench[] = data.split(":");
			int level = 1;
			// An entry like "DURABILITY:3" gives level 3; "DURABILITY" alone has no second part
			// and a non-number fails to parse, and both of these leave level 1.
			try { level = Integer.parseInt(ench[1]); } catch(Exception e) {}
			// Unsafe adding allows levels above the normal maximum and enchantments not usual for
			// the item type.
			i.addUnsafeEnchantment(Enchantment.getByName(ench[0].toUpperCase()), level);
		}
		return i;
	}

	public static List<ItemStack> get() 
	{
		ArrayList<ItemStack> items = new ArrayList<ItemStack>();
		for(String s : names) 
		{
			items.add(get(s));
		}
		return items;
	}

	public static void enchantmentSwitch(PlayerInteractEvent e) 
	{
		// Nothing happens unless the player is sneaking and an item is involved in the
		// interaction.
		if ((e.getPlayer().isSneaking()) && (e.getItem() != null)) 
		{
			ItemStack item = e.getItem();
			ItemMeta meta = item.getItemMeta();
			Material m = item.getType();
			if ((meta != null) && (meta.hasLore())) 
			{
				// The axe, pickaxe and shovel branches run the same swap and differ only in their
				// config section.
				if (m.equals(Material.DIAMOND_AXE))
				{
					if ((Config.ArmorConfig.getBoolean("Utilities.WitherArmor.Axe.EnchantmentSwitch.enable")) && (meta.getLore().contains(Config.ArmorConfig.getString("Utilities.WitherArmor.Axe.lore")))) 
					{
						// Fortune is checked first, so a tool with both enchantments ends with
						// Silk Touch 10 alone; a tool with neither is left unchanged.
						if (item.getEnchantments().containsKey(Enchantment.LOOT_BONUS_BLOCKS))
						{
							item.removeEnchantment(Enchantment.LOOT_BONUS_BLOCKS);
							// The new enchantment is always level 10 whatever the old level was,
							// so Fortune 3 switched twice comes back as Fortune 10.
							item.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 10);
						}
						else if (item.getEnchantments().containsKey(Enchantment.SILK_TOUCH))
						{
							item.removeEnchantment(Enchantment.SILK_TOUCH);
							item.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 10);
						}
					}
				}
				else if (m.equals(Material.DIAMOND_PICKAXE))
				{
					if ((Config.ArmorConfig.getBoolean("Utilities.WitherArmor.Pickaxe.EnchantmentSwitch.enable")) && (meta.getLore().contains(Config.ArmorConfig.getString("Utilities.WitherArmor.Pickaxe.lore")))) 
					{
						if (item.getEnchantments().containsKey(Enchantment.LOOT_BONUS_BLOCKS))
						{
							item.removeEnchantment(Enchantment.LOOT_BONUS_BLOCKS);
							item.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 10);
						}
						else if (item.getEnchantments().containsKey(Enchantment.SILK_TOUCH))
						{
							item.removeEnchantment(Enchantment.SILK_TOUCH);
							item.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 10);
						}
					}
				}
				else if (m.equals(Material.DIAMOND_SPADE))
				{
					if ((Config.ArmorConfig.getBoolean("Utilities.WitherArmor.Shovel.EnchantmentSwitch.enable")) && (meta.getLore().contains(Config.ArmorConfig.getString("Utilities.WitherArmor.Shovel.lore")))) 
					{
						if (item.getEnchantments().containsKey(Enchantment.LOOT_BONUS_BLOCKS))
						{
							item.removeEnchantment(Enchantment.LOOT_BONUS_BLOCKS);
							item.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 10);
						}
						else if (item.getEnchantments().containsKey(Enchantment.SILK_TOUCH))
						{
							item.removeEnchantment(Enchantment.SILK_TOUCH);
							item.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 10);
						}
					}
				}
				else if (m.equals(Material.DIAMOND_SWORD))
				{
					if ((Config.ArmorConfig.getBoolean("Utilities.WitherArmor.Sword.EnchantmentSwitch.enable")) && (meta.getLore().contains(Config.ArmorConfig.getString("Utilities.WitherArmor.Sword.lore")))) 
					{
						// Fire Aspect flips between level 10 and absent, with no other enchantment
						// changed.
						if (item.getEnchantments().containsKey(Enchantment.FIRE_ASPECT))
						{
							item.removeEnchantment(Enchantment.FIRE_ASPECT);
						}
						else
						{
							item.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 10);
						}
					}
				}
			}
		}
	}
}
