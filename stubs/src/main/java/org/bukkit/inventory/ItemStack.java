/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;
	private Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public short getDurability() { return durability; }

	public MaterialData getData() {
		return new MaterialData((byte) durability);
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/** A copy of the meta; an empty one when none was set. */
	public ItemMeta getItemMeta() {
		// Bukkit gives null for air, but this stub gives an empty meta for any stack without one.
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		// Always true here, while Bukkit gives false when the meta cannot apply to the item's
		// type.
		return true;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return new LinkedHashMap<>(enchantments);
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	public int removeEnchantment(Enchantment enchantment) {
		Integer level = enchantments.remove(enchantment);
		return level == null ? 0 : level;
	}

	/** Equal in all but the amount. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && durability == other.durability
				&& Objects.equals(meta, other.meta) && enchantments.equals(other.enchantments);
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		copy.enchantments = new LinkedHashMap<>(enchantments);
		return copy;
	}

	/** The stack as a map for YAML: type, amount, durability, name, lore, enchantments. */
	public Map<String, Object> serialize() {
		// Bukkit nests name and lore under a meta key, but this stub writes them as flat keys.
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("type", type.name());
		map.put("amount", amount);
		map.put("durability", (int) durability);
		if (meta != null && meta.hasDisplayName()) map.put("name", meta.getDisplayName());
		if (meta != null && meta.hasLore()) map.put("lore", meta.getLore());
		Map<String, Object> ench = new LinkedHashMap<>();
		enchantments.forEach((e, level) -> ench.put(e.getName(), level));
		if (!ench.isEmpty()) map.put("enchantments", ench);
		return map;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> map) {
		// A missing amount or durability throws here, where Bukkit falls back to defaults.
		ItemStack stack = new ItemStack(Material.getMaterial((String) map.get("type")),
				((Number) map.get("amount")).intValue(), ((Number) map.get("durability")).shortValue());
		if (map.containsKey("name") || map.containsKey("lore")) {
			ItemMeta m = new ItemMeta();
			m.setDisplayName((String) map.get("name"));
			if (map.containsKey("lore")) m.setLore(new ArrayList<>((List<String>) map.get("lore")));
			stack.setItemMeta(m);
		}
		Map<String, Object> ench = (Map<String, Object>) map.getOrDefault("enchantments", Map.of());
		ench.forEach((name, level) -> stack.addUnsafeEnchantment(Enchantment.getByName(name), ((Number) level).intValue()));
		return stack;
	}
}
