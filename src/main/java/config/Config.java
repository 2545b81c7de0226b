/*
 * Registers default settings and writes them to disk. Module switches, ability thresholds and
 * ranges, and the gravestone, sleep, tesseract and ender-chest options go into the plugin's own
 * config. The per-item wither gear settings go into a separate YAML file held in the static
 * fields. loadcfg is the entry point: it fills both configurations with addDefault calls, tells
 * each to copy its defaults into its values, then saves. minableblocks, enchantments and enderinv
 * only build the default lists and slot layout that loadcfg stores, turning enum constants into
 * name strings so the files hold plain text.
 */
package config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import main.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffectType;

public class Config  {
	
/**
 * Relative path, resolved against the process working directory when the file is loaded or saved.
 */
public static File file = new File("plugins/Utilities/WitherArmorConfig.yml");
/**
 * Loaded once, when the class is initialised, which is before any loadcfg call. Both fields are
 * public static, so every Config instance and any other class reading ArmorConfig share the same
 * in-memory configuration.
 */
public static YamlConfiguration ArmorConfig = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Needs Utilities.getPlugin to return the running plugin, because every default in the first
	 * half is added to that plugin's configuration. addDefault only supplies values for keys the
	 * files lack, so running this on each start adds new keys without overwriting values a server
	 * owner has edited.
	 */
	public void loadcfg(){
		Plugin p = Utilities.getPlugin();
		//Module switches
		p.getConfig().addDefault("Utilities.Abilities.enable", 
				true);
		p.getConfig().addDefault("Utilities.BetterEnchant.enable", 
				true);
		p.getConfig().addDefault("Utilities.Gravestones.enable", 
				true);
		p.getConfig().addDefault("Utilities.Sleep.enable", 
				true);
		p.getConfig().addDefault("Utilities.Tesseracts.enable", 
				true);
		p.getConfig().addDefault("Utilities.Trashcan.enable", 
				true);
		p.getConfig().addDefault("Utilities.WitherArmor.enable", 
				true);
		p.getConfig().addDefault("Utilities.MiriNo.enable", 
				true);
		//Abilities
		p.getConfig().addDefault("Utilities.Abilities.Archer.BowKillsNeeded", 
				5000);
		// The ChatColor constant is concatenated into the text, so the stored default message
		// starts with that colour's formatting code rather than plain text.
		p.getConfig().addDefault("Utilities.Abilities.Archer.Message", 
				ChatColor.GREEN + "You learned the Archer-Skill");
		p.getConfig().addDefault("Utilities.Abilities.Builder.PlacedBlocksNeeded", 
				20000);
		// Range and maxBlocks are plain integers per ability. Builder uses 3 and 50, Digger and
		// Miner both use 4 and 350, and Timber uses 50 and 200.
		p.getConfig().addDefault("Utilities.Abilities.Builder.Range", 
				3);
		p.getConfig().addDefault("Utilities.Abilities.Builder.maxBlocks", 
				50);
		p.getConfig().addDefault("Utilities.Abilities.Builder.Message", 
				ChatColor.GREEN + "You learned the Builder-Skill");
		p.getConfig().addDefault("Utilities.Abilities.Digger.BrokenBlocksNeeded", 
				10000);
		p.getConfig().addDefault("Utilities.Abilities.Digger.Range", 
				4);
		p.getConfig().addDefault("Utilities.Abilities.Digger.maxBlocks", 
				350);
		// The block lists are stored as lists of material name strings, not Material values.
		// Digger takes the shovel list, Miner the pickaxe list and Timber the axe list, so the
		// tool word passed here must match one of the branches in minableblocks, or the default
		// becomes an empty list.
		p.getConfig().addDefault("Utilities.Abilities.Digger.MinableBlocks", 
				minableblocks("shovel"));
		p.getConfig().addDefault("Utilities.Abilities.Digger.Message", 
				ChatColor.GREEN + "You learned the Digger-Skill");
		p.getConfig().addDefault("Utilities.Abilities.Miner.BrokenBlocksNeeded", 
				20000);
		p.getConfig().addDefault("Utilities.Abilities.Miner.Range", 
				4);
		p.getConfig().addDefault("Utilities.Abilities.Miner.maxBlocks", 
				350);
		p.getConfig().addDefault("Utilities.Abilities.Miner.MinableBlocks", 
				minableblocks("pickaxe"));
		p.getConfig().addDefault("Utilities.Abilities.Miner.Message", 
				ChatColor.GREEN + "You learned the Miner-Skill");
		p.getConfig().addDefault("Utilities.Abilities.Timber.BrokenBlocksNeeded", 
				10000);
		p.getConfig().addDefault("Utilities.Abilities.Timber.Range", 
				50);
		p.getConfig().addDefault("Utilities.Abilities.Timber.maxBlocks", 
				200);
		p.getConfig().addDefault("Utilities.Abilities.Timber.MinableBlocks", 
				minableblocks("axe"));
		p.getConfig().addDefault("Utilities.Abilities.Timber.Message", 
				ChatColor.GREEN + "You learned the Timber-Skill");
		p.getConfig().addDefault("Utilities.Abilities.Warrior.KillsNeeded", 
				5000);
		p.getConfig().addDefault("Utilities.Abilities.Warrior.RadiusOfHit", 
				5);
		p.getConfig().addDefault("Utilities.Abilities.Warrior.PercentageOfMainHit", 
				50);
		p.getConfig().addDefault("Utilities.Abilities.Warrior.Message", 
				ChatColor.GREEN + "You learned the Warrior-Skill");
		//Gravestones
		p.getConfig().addDefault("Utilities.Gravestones.automaticSetOfKeepInventory", 
				true);
		//Sleep
		p.getConfig().addDefault("Utilities.Sleep.percantageOfPlayersSleeping", 
				50);
		//Tesseracts
		List<String> enabled = new ArrayList<>();
		// The default list holds three world names. Any world missing from it is outside this
		// default once the file is written.
		enabled.add("world");
		enabled.add("world_nether");
		enabled.add("world_the_end");
		p.getConfig().addDefault("Utilities.Tesseracts.enabledWorlds", 
				enabled);
		//Mirino
		p.getConfig().addDefault("Utilities.MiriNo.dropEgg", 
				false);
		// Writes 27 keys, EnderChestInventory.0 through EnderChestInventory.26, one per slot. Each
		// holds only the material name of that slot, so amounts and item metadata are not stored.
		// enderinv is called again on every pass, building a fresh inventory each time, and only
		// slot x of it is read.
		for(int x = 0; x<27; x++){
			p.getConfig().addDefault("Utilities.MiriNo.EnderChestInventory."+x, 
					enderinv().getItem(x).getType().toString());
		}
		// Must come after all addDefault calls above: copyDefaults makes saveConfig write the
		// defaults for keys that are not yet set, and a default added after the save would not
		// reach the file until the next run.
		p.getConfig().options().copyDefaults(true);
		p.saveConfig();
		
		//WitherArmor
		ArmorConfig.addDefault("Utilities.WitherArmor.Helmet.enable",
				true);
		// Effects are stored by PotionEffectType.getName and materials by the Material enum name,
		// so the file holds text names. Changing either to another form changes what is written
		// for new files only, since existing keys keep their saved values.
		ArmorConfig.addDefault("Utilities.WitherArmor.Helmet.Effect",
				PotionEffectType.WATER_BREATHING.getName());
		ArmorConfig.addDefault("Utilities.WitherArmor.Helmet.Material",
				Material.DIAMOND_HELMET.toString());
		// Level differs per piece in these defaults: helmet, chestplate and every tool use 3,
		// leggings 2 and boots 1.
		ArmorConfig.addDefault("Utilities.WitherArmor.Helmet.Level",
				3);
		ArmorConfig.addDefault("Utilities.WitherArmor.Helmet.Name",
				"WitherHelmet");
		ArmorConfig.addDefault("Utilities.WitherArmor.Helmet.lore",
				"+ Waterbreathing");
		// Each Enchantments default is a list of "name:level" strings built by enchantments(). The
		// piece word passed in selects the list, so "helmet" yields eight entries ending with
		// OXYGEN's name plus ":10".
		ArmorConfig.addDefault("Utilities.WitherArmor.Helmet.Enchantments",
				enchantments("helmet"));
		ArmorConfig.addDefault("Utilities.WitherArmor.Helmet.crafting.enable",
				true);
		
		ArmorConfig.addDefault("Utilities.WitherArmor.Chestplate.enable",
				true);
		ArmorConfig.addDefault("Utilities.WitherArmor.Chestplate.Effect",
				PotionEffectType.DAMAGE_RESISTANCE.getName());
		ArmorConfig.addDefault("Utilities.WitherArmor.Chestplate.Material",
				Material.DIAMOND_CHESTPLATE.toString());
		ArmorConfig.addDefault("Utilities.WitherArmor.Chestplate.Level",
				3);
		ArmorConfig.addDefault("Utilities.WitherArmor.Chestplate.Name",
				"WitherChestplate");
		ArmorConfig.addDefault("Utilities.WitherArmor.Chestplate.lore",
				"+ Resistance");
		ArmorConfig.addDefault("Utilities.WitherArmor.Chestplate.Enchantments",
				enchantments("chestplate"));
		ArmorConfig.addDefault("Utilities.WitherArmor.Chestplate.crafting.enable",
				true);

		ArmorConfig.addDefault("Utilities.WitherArmor.Leggings.enable",
				true);
		ArmorConfig.addDefault("Utilities.WitherArmor.Leggings.Effect",
				PotionEffectType.SPEED.getName());
		ArmorConfig.addDefault("Utilities.WitherArmor.Leggings.Material",
				Material.DIAMOND_LEGGINGS.toString());
		ArmorConfig.addDefault("Utilities.WitherArmor.Leggings.Level",
				2);
		ArmorConfig.addDefault("Utilities.WitherArmor.Leggings.Name",
				"WitherLeggings");
		ArmorConfig.addDefault("Utilities.WitherArmor.Leggings.lore",
				"+ Speed");
		ArmorConfig.addDefault("Utilities.WitherArmor.Leggings.Enchantments",
				enchantments("leggings"));
		ArmorConfig.addDefault("Utilities.WitherArmor.Leggings.crafting.enable",
				true);

		ArmorConfig.addDefault("Utilities.WitherArmor.Boots.enable",
				true);
		ArmorConfig.addDefault("Utilities.WitherArmor.Boots.Effect",
				PotionEffectType.JUMP.getName());
		ArmorConfig.addDefault("Utilities.WitherArmor.Boots.Material",
				Material.DIAMOND_BOOTS.toString());
		ArmorConfig.addDefault("Utilities.WitherArmor.Boots.Level",
				1);
		ArmorConfig.addDefault("Utilities.WitherArmor.Boots.Name",
				"WitherBoots");
		ArmorConfig.addDefault("Utilities.WitherArmor.Boots.lore",
				"+ Jumpboost");
		ArmorConfig.addDefault("Utilities.WitherArmor.Boots.Enchantments",
				enchantments("boots"));
		ArmorConfig.addDefault("Utilities.WitherArmor.Boots.crafting.enable",
				true);

		ArmorConfig.addDefault("Utilities.WitherArmor.Axe.enable",
				true);
		// Only the Axe, Pickaxe, Shovel and Sword sections get an EnchantmentSwitch key; the four
		// armour pieces and the Bow have none.
		ArmorConfig.addDefault("Utilities.WitherArmor.Axe.EnchantmentSwitch.enable",
				true);
		ArmorConfig.addDefault("Utilities.WitherArmor.Axe.Effect",
				PotionEffectType.FAST_DIGGING.getName());
		ArmorConfig.addDefault("Utilities.WitherArmor.Axe.Material",
				Material.DIAMOND_AXE.toString());
		ArmorConfig.addDefault("Utilities.WitherArmor.Axe.Level",
				3);
		ArmorConfig.addDefault("Utilities.WitherArmor.Axe.Name",
				"WitherAxe");
		ArmorConfig.addDefault("Utilities.WitherArmor.Axe.lore",
				"+ Haste");
		ArmorConfig.addDefault("Utilities.WitherArmor.Axe.Enchantments",
				enchantments("axe"));
		ArmorConfig.addDefault("Utilities.WitherArmor.Axe.crafting.enable",
				true);
		
		ArmorConfig.addDefault("Utilities.WitherArmor.Bow.enable",
				true);
		ArmorConfig.addDefault("Utilities.WitherArmor.Bow.Effect",
				PotionEffectType.NIGHT_VISION.getName());
		ArmorConfig.addDefault("Utilities.WitherArmor.Bow.Material",
				Material.BOW.toString());
		ArmorConfig.addDefault("Utilities.WitherArmor.Bow.Level",
				3);
		ArmorConfig.addDefault("Utilities.WitherArmor.Bow.Name",
				"WitherBow");
		ArmorConfig.addDefault("Utilities.WitherArmor.Bow.lore",
				"+ Nightvision");
		ArmorConfig.addDefault("Utilities.WitherArmor.Bow.Enchantments",
				enchantments("bow"));
		ArmorConfig.addDefault("Utilities.WitherArmor.Bow.crafting.enable",
				true);
		
		ArmorConfig.addDefault("Utilities.WitherArmor.Pickaxe.enable",
				true);
		ArmorConfig.addDefault("Utilities.WitherArmor.Pickaxe.EnchantmentSwitch.enable",
				true);
		ArmorConfig.addDefault("Utilities.WitherArmor.Pickaxe.Effect",
				PotionEffectType.FAST_DIGGING.getName());
		ArmorConfig.addDefault("Utilities.WitherArmor.Pickaxe.Material",
				Material.DIAMOND_PICKAXE.toString());
		ArmorConfig.addDefault("Utilities.WitherArmor.Pickaxe.Level",
				3);
		ArmorConfig.addDefault("Utilities.WitherArmor.Pickaxe.Name",
				"WitherPickaxe");
		ArmorConfig.addDefault("Utilities.WitherArmor.Pickaxe.lore",
				"+ Haste");
		ArmorConfig.addDefault("Utilities.WitherArmor.Pickaxe.Enchantments",
				enchantments("pickaxe"));
		ArmorConfig.addDefault("Utilities.WitherArmor.Pickaxe.crafting.enable",
				true);
		
		ArmorConfig.addDefault("Utilities.WitherArmor.Shovel.enable",
				true);
		ArmorConfig.addDefault("Utilities.WitherArmor.Shovel.EnchantmentSwitch.enable",
				true);
		ArmorConfig.addDefault("Utilities.WitherArmor.Shovel.Effect",
				PotionEffectType.FAST_DIGGING.getName());
		ArmorConfig.addDefault("Utilities.WitherArmor.Shovel.Material",
				Material.DIAMOND_SPADE.toString());
		ArmorConfig.addDefault("Utilities.WitherArmor.Shovel.Level",
				3);
		ArmorConfig.addDefault("Utilities.WitherArmor.Shovel.Name",
				"WitherShovel");
		ArmorConfig.addDefault("Utilities.WitherArmor.Shovel.lore",
				"+ Haste");
		ArmorConfig.addDefault("Utilities.WitherArmor.Shovel.Enchantments",
				enchantments("shovel"));
		ArmorConfig.addDefault("Utilities.WitherArmor.Shovel.crafting.enable",
				true);
		
		ArmorConfig.addDefault("Utilities.WitherArmor.Sword.enable",
				true);
		ArmorConfig.addDefault("Utilities.WitherArmor.Sword.EnchantmentSwitch.enable",
				true);
		ArmorConfig.addDefault("Utilities.WitherArmor.Sword.Effect",
				PotionEffectType.INCREASE_DAMAGE.getName());
		ArmorConfig.addDefault("Utilities.WitherArmor.Sword.Material",
				Material.DIAMOND_SWORD.toString());
		ArmorConfig.addDefault("Utilities.WitherArmor.Sword.Level",
				3);
		ArmorConfig.addDefault("Utilities.WitherArmor.Sword.Name",
				"WitherSword");
		ArmorConfig.addDefault("Utilities.WitherArmor.Sword.lore",
				"+ Strenght");
		ArmorConfig.addDefault("Utilities.WitherArmor.Sword.Enchantments",
				enchantments("sword"));
		ArmorConfig.addDefault("Utilities.WitherArmor.Sword.crafting.enable",
				true);
		
		// Same pattern as the main config: copy defaults into values so save writes them, and keys
		// already in the file stay as loaded.
		ArmorConfig.options().copyDefaults(true);
		// An IOException is only printed, so loadcfg still returns normally. ArmorConfig then
		// keeps the defaults in memory even though the file on disk was not updated.
		try {
			ArmorConfig.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns a new list of material names for the given tool word, matched without regard to
	 * case, so "Pickaxe" and "PICKAXE" give the same fourteen names. Any other word, including an
	 * empty string, gives an empty list. A null argument throws, because equalsIgnoreCase is
	 * called on it.
	 */
	public List<String> minableblocks(String s){
		List<String> m = new ArrayList<>();
		if(s.equalsIgnoreCase("pickaxe")){
			m.add(Material.STONE.toString());
			m.add(Material.COBBLESTONE.toString());
			m.add(Material.GOLD_ORE.toString());
			m.add(Material.IRON_ORE.toString());
			m.add(Material.COAL_ORE.toString());
			m.add(Material.LAPIS_ORE.toString());
			m.add(Material.DIAMOND_ORE.toString());
			m.add(Material.REDSTONE_ORE.toString());
			m.add(Material.GLOWING_REDSTONE_ORE.toString());
			m.add(Material.EMERALD_ORE.toString());
			m.add(Material.SANDSTONE.toString());
			m.add(Material.ENDER_STONE.toString());
			m.add(Material.NETHERRACK.toString());
			m.add(Material.QUARTZ_ORE.toString());
		}else if(s.equalsIgnoreCase("shovel")){
			m.add(Material.DIRT.toString());
			m.add(Material.GRASS.toString());
			m.add(Material.SAND.toString());
			m.add(Material.GRAVEL.toString());
		}else if(s.equalsIgnoreCase("axe")){
			m.add(Material.LOG.toString());
			m.add(Material.LOG_2.toString());
		}
		return m;
	}
	
	/**
	 * Builds the default enchantment list for one item type as strings of the enchantment's
	 * getName text, a colon and the level, with every entry at level 10. For example, "Sword"
	 * matches the sword branch case-insensitively and yields seven entries. An unmatched word
	 * returns an empty list, and a null argument throws at the first equalsIgnoreCase.
	 */
	public List<String> enchantments(String s){
		List<String> enchantments = new ArrayList<>();
		
		// Axe, pickaxe and shovel share one five-entry list, so changing this branch changes the
		// default for all three tools at once.
		if(s.equalsIgnoreCase("axe") || s.equalsIgnoreCase("pickaxe") || s.equalsIgnoreCase("shovel")){
			enchantments.add(Enchantment.DIG_SPEED.getName()+":10");
			enchantments.add(Enchantment.LOOT_BONUS_BLOCKS.getName()+":10");
			enchantments.add(Enchantment.FIRE_ASPECT.getName()+":10");
			enchantments.add(Enchantment.KNOCKBACK.getName()+":10");
			enchantments.add(Enchantment.DURABILITY.getName()+":10");
		}else if(s.equalsIgnoreCase("sword")){
			enchantments.add(Enchantment.DAMAGE_ALL.getName()+":10");
			enchantments.add(Enchantment.DAMAGE_ARTHROPODS.getName()+":10");
			enchantments.add(Enchantment.DAMAGE_UNDEAD.getName()+":10");
			enchantments.add(Enchantment.FIRE_ASPECT.getName()+":10");
			enchantments.add(Enchantment.LOOT_BONUS_MOBS.getName()+":10");
			enchantments.add(Enchantment.KNOCKBACK.getName()+":10");
			enchantments.add(Enchantment.DURABILITY.getName()+":10");
		}else if(s.equalsIgnoreCase("bow")){
			enchantments.add(Enchantment.ARROW_DAMAGE.getName()+":10");
			enchantments.add(Enchantment.ARROW_FIRE.getName()+":10");
			enchantments.add(Enchantment.ARROW_KNOCKBACK.getName()+":10");
			enchantments.add(Enchantment.ARROW_INFINITE.getName()+":10");
			enchantments.add(Enchantment.FIRE_ASPECT.getName()+":10");
			enchantments.add(Enchantment.KNOCKBACK.getName()+":10");
			enchantments.add(Enchantment.DURABILITY.getName()+":10");
		}else if(s.equalsIgnoreCase("helmet")){
			enchantments.add(Enchantment.PROTECTION_ENVIRONMENTAL.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_FIRE.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_EXPLOSIONS.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_PROJECTILE.getName()+":10");
			enchantments.add(Enchantment.WATER_WORKER.getName()+":10");
			enchantments.add(Enchantment.THORNS.getName()+":10");
			enchantments.add(Enchantment.DURABILITY.getName()+":10");
			enchantments.add(Enchantment.OXYGEN.getName()+":10");
		}else if(s.equalsIgnoreCase("chestplate")){
			// Chestplate and leggings receive identical seven-entry lists. Helmet adds OXYGEN and
			// boots add PROTECTION_FALL to that same base, giving eight entries each.
			enchantments.add(Enchantment.PROTECTION_ENVIRONMENTAL.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_FIRE.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_EXPLOSIONS.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_PROJECTILE.getName()+":10");
			enchantments.add(Enchantment.WATER_WORKER.getName()+":10");
			enchantments.add(Enchantment.THORNS.getName()+":10");
			enchantments.add(Enchantment.DURABILITY.getName()+":10");
		}else if(s.equalsIgnoreCase("leggings")){
			enchantments.add(Enchantment.PROTECTION_ENVIRONMENTAL.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_FIRE.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_EXPLOSIONS.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_PROJECTILE.getName()+":10");
			enchantments.add(Enchantment.WATER_WORKER.getName()+":10");
			enchantments.add(Enchantment.THORNS.getName()+":10");
			enchantments.add(Enchantment.DURABILITY.getName()+":10");
		}else if(s.equalsIgnoreCase("boots")){
			enchantments.add(Enchantment.PROTECTION_ENVIRONMENTAL.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_FIRE.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_EXPLOSIONS.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_PROJECTILE.getName()+":10");
			enchantments.add(Enchantment.WATER_WORKER.getName()+":10");
			enchantments.add(Enchantment.THORNS.getName()+":10");
			enchantments.add(Enchantment.DURABILITY.getName()+":10");
			enchantments.add(Enchantment.PROTECTION_FALL.getName()+":10");
		}
		return enchantments;
	}
	
	/**
	 * Lays out the default ender-chest pattern across three rows of nine slots, returned as a
	 * standalone inventory that loadcfg reads slot by slot. The pattern is symmetric around the
	 * middle column: slots 4, 13 and 22 hold diamond, nether star and beacon.
	 */
	public  Inventory enderinv(){
		// A null holder gives an inventory not tied to any block or player. The size 27 must match
		// the 0..26 loop bound in loadcfg, or getItem would be asked for a slot outside the
		// inventory.
		Inventory inv = Bukkit.createInventory(null, 27);
		// One ItemStack object is reused for all 27 slots, and its type is changed right before
		// each setItem. The type set just before a call is the one meant for that slot, so moving
		// a setType line shifts the pattern.
		ItemStack i = new ItemStack (Material.OBSIDIAN);
		//Row 1
		inv.setItem(0, i);
		i.setType(Material.FIREBALL);
		inv.setItem(1, i);
		i.setType(Material.OBSIDIAN);
		inv.setItem(2, i);
		i.setType(Material.ENDER_PEARL);
		inv.setItem(3, i);
		i.setType(Material.DIAMOND);
		inv.setItem(4, i);
		i.setType(Material.ENDER_PEARL);
		inv.setItem(5, i);
		i.setType(Material.OBSIDIAN);
		inv.setItem(6, i);
		i.setType(Material.FIREBALL);
		inv.setItem(7, i);
		i.setType(Material.OBSIDIAN);
		inv.setItem(8, i);
		//Row 2
		i.setType(Material.FIREBALL);
		inv.setItem(9, i);
		i.setType(Material.EYE_OF_ENDER);
		inv.setItem(10, i);
		i.setType(Material.FIREBALL);
		inv.setItem(11, i);
		i.setType(Material.DIAMOND);
		inv.setItem(12, i);
		i.setType(Material.NETHER_STAR);
		inv.setItem(13, i);
		i.setType(Material.DIAMOND);
		inv.setItem(14, i);
		i.setType(Material.FIREBALL);
		inv.setItem(15, i);
		i.setType(Material.EYE_OF_ENDER);
		inv.setItem(16, i);
		i.setType(Material.FIREBALL);
		inv.setItem(17, i);
		//Row 3
		i.setType(Material.OBSIDIAN);
		inv.setItem(18, i);
		i.setType(Material.FIREBALL);
		inv.setItem(19, i);
		i.setType(Material.OBSIDIAN);
		inv.setItem(20, i);
		i.setType(Material.ENDER_PEARL);
		inv.setItem(21, i);
		i.setType(Material.BEACON);
		inv.setItem(22, i);
		i.setType(Material.ENDER_PEARL);
		inv.setItem(23, i);
		i.setType(Material.OBSIDIAN);
		inv.setItem(24, i);
		i.setType(Material.FIREBALL);
		inv.setItem(25, i);
		i.setType(Material.OBSIDIAN);
		inv.setItem(26, i);
		
		return inv;
		
	}

}
