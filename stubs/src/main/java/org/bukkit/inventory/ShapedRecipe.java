/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;

/** A crafting shape of up to three rows, a material for each letter, and the item it makes. */
public class ShapedRecipe {
	private final ItemStack result;
	private String[] shape;
	private final Map<Character, Material> ingredients = new LinkedHashMap<>();

	public ShapedRecipe(ItemStack result) {
		this.result = result.clone();
	}

	public ShapedRecipe shape(String... rows) {
		shape = rows.clone();
		return this;
	}

	public ShapedRecipe setIngredient(char key, Material material) {
		ingredients.put(key, material);
		return this;
	}

	public ItemStack getResult() { return result.clone(); }
	public Map<Character, Material> getIngredientMap() { return new LinkedHashMap<>(ingredients); }
}
