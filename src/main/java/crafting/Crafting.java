/*
 * Registers shaped crafting recipes for the wither items with the server, but only when
 * Utilities.WitherArmor.enable is true in the plugin config. Every recipe is first built around a
 * WitherItems.get result using nether stars plus diamonds or a diamond armor piece. Each recipe is
 * then added only if the item's own crafting.enable flag in Config.ArmorConfig is set. The axe and
 * bow each have two left-right mirrored shapes, and both shapes are added under the same item
 * flag.
 */
package crafting;

import raltaRo.WitherItems;

import config.Config;

import main.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ShapedRecipe;

/**
 * this class {@link Crafting} handle all crafting of the plugin
 */
public class Crafting {
	/**
	 * creates all recipes to craft for {@link WitherItems}
	 */
	public static void addRecipes(){
		// When this master switch is off, nothing is registered, whatever the per-item crafting
		// flags say.
		if(Utilities.getPlugin().getConfig().getBoolean("Utilities.WitherArmor.enable")){
			//AxeRecipe1
			ShapedRecipe AxeRecipe1 = new ShapedRecipe(WitherItems.get("Axe"));
			// Shape letters map to ingredients only through setIngredient; L is never given one,
			// so its slots must stay empty, which leaves room for a matching recipe to shape the
			// tool head.
			AxeRecipe1.shape("SSL", "SDL", "LDL");
			AxeRecipe1.setIngredient('S', Material.NETHER_STAR);
			AxeRecipe1.setIngredient('D', Material.DIAMOND);
			//AxeRecipe2
			ShapedRecipe AxeRecipe2 = new ShapedRecipe(WitherItems.get("Axe"));
			// This is the mirror image of AxeRecipe1, so the axe can be crafted facing either way.
			AxeRecipe2.shape("LSS", "LDS", "LDL");
			AxeRecipe2.setIngredient('S', Material.NETHER_STAR);
			AxeRecipe2.setIngredient('D', Material.DIAMOND);
			//BowRecipe1
			ShapedRecipe BowRecipe1 = new ShapedRecipe(WitherItems.get("Bow"));
			BowRecipe1.shape("LDS", "DLS", "LDS");
			BowRecipe1.setIngredient('S', Material.NETHER_STAR);
			BowRecipe1.setIngredient('D', Material.DIAMOND);
			//BowRecipe2
			ShapedRecipe BowRecipe2 = new ShapedRecipe(WitherItems.get("Bow"));
			// This is the mirror image of BowRecipe1, with the stars on the left column instead of
			// the right.
			BowRecipe2.shape("SDL", "SLD", "SDL");
			BowRecipe2.setIngredient('S', Material.NETHER_STAR);
			BowRecipe2.setIngredient('D', Material.DIAMOND);
			//PickaxeRecipe
			ShapedRecipe PickaxeRecipe = new ShapedRecipe(WitherItems.get("Pickaxe"));
			PickaxeRecipe.shape("SSS", "LDL", "LDL");
			PickaxeRecipe.setIngredient('S', Material.NETHER_STAR);
			PickaxeRecipe.setIngredient('D', Material.DIAMOND);
			//ShovelRecipe
			ShapedRecipe ShovelRecipe = new ShapedRecipe(WitherItems.get("Shovel"));
			// A one-column shape like this fits any column of the crafting grid, so the same
			// single recipe covers all three positions.
			ShovelRecipe.shape("S", "D", "D");
			ShovelRecipe.setIngredient('S', Material.NETHER_STAR);
			ShovelRecipe.setIngredient('D', Material.DIAMOND);
			//SwordRecipe
			ShapedRecipe SwordRecipe = new ShapedRecipe(WitherItems.get("Sword"));
			SwordRecipe.shape("S", "S", "D");
			SwordRecipe.setIngredient('S', Material.NETHER_STAR);
			SwordRecipe.setIngredient('D', Material.DIAMOND);
			//HelmetRecipe
			ShapedRecipe HelmetRecipe = new ShapedRecipe(WitherItems.get("Helmet"));
			// For the armor, D is the matching diamond armor piece rather than a diamond, so
			// crafting uses up an existing diamond helmet together with five nether stars.
			HelmetRecipe.shape("SDS", "SLS");
			HelmetRecipe.setIngredient('S', Material.NETHER_STAR);
			HelmetRecipe.setIngredient('D', Material.DIAMOND_HELMET);
			//ChestplateRecipe
			ShapedRecipe ChestplateRecipe = new ShapedRecipe(WitherItems.get("Chestplate"));
			ChestplateRecipe.shape("SLS", "SDS", "SSS");
			ChestplateRecipe.setIngredient('S', Material.NETHER_STAR);
			ChestplateRecipe.setIngredient('D', Material.DIAMOND_CHESTPLATE);
			//LeggingsRecipe
			ShapedRecipe LeggingsRecipe = new ShapedRecipe(WitherItems.get("Leggings"));
			LeggingsRecipe.shape("SDS", "SLS", "SLS");
			LeggingsRecipe.setIngredient('S', Material.NETHER_STAR);
			LeggingsRecipe.setIngredient('D', Material.DIAMOND_LEGGINGS);
			//BootsRecipe
			ShapedRecipe BootsRecipe = new ShapedRecipe(WitherItems.get("Boots"));
			BootsRecipe.shape("SLS", "SDS");
			BootsRecipe.setIngredient('S', Material.NETHER_STAR);
			BootsRecipe.setIngredient('D', Material.DIAMOND_BOOTS);
			//adding the recipes of the items whose crafting is switched on
			if(craftable("Boots"))
				Bukkit.addRecipe(BootsRecipe);
			if(craftable("Leggings"))
				Bukkit.addRecipe(LeggingsRecipe);
			if(craftable("Chestplate"))
				Bukkit.addRecipe(ChestplateRecipe);
			if(craftable("Helmet"))
				Bukkit.addRecipe(HelmetRecipe);
			if(craftable("Sword"))
				Bukkit.addRecipe(SwordRecipe);
			if(craftable("Shovel"))
				Bukkit.addRecipe(ShovelRecipe);
			if(craftable("Pickaxe"))
				Bukkit.addRecipe(PickaxeRecipe);
			if(craftable("Bow"))
				Bukkit.addRecipe(BowRecipe2);
			if(craftable("Bow"))
				Bukkit.addRecipe(BowRecipe1);
			if(craftable("Axe"))
				Bukkit.addRecipe(AxeRecipe2);
			if(craftable("Axe"))
				Bukkit.addRecipe(AxeRecipe1);
		}
	}

	/**
	 * Whether Utilities.WitherArmor.<item>.crafting.enable is on in the armor config.
	 */
	private static boolean craftable(String item){
		// The key is built from the item name, for example "Sword" gives
		// Utilities.WitherArmor.Sword.crafting.enable, so each name passed here must match a
		// section in the armor config.
		return Config.ArmorConfig.getBoolean("Utilities.WitherArmor." + item + ".crafting.enable");
	}
}
