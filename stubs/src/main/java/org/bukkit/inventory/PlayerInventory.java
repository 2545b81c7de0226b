/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/** 36 slots, the held slot and four armor slots. */
public class PlayerInventory extends Inventory {
	private ItemStack helmet, chestplate, leggings, boots;
	/** The stand-in's players always hold the first slot. */
	private static final int heldSlot = 0;

	public PlayerInventory() {
		super(null, 36, InventoryType.PLAYER);
	}

	/** The held stack, air when the hand is empty. */
	public ItemStack getItemInHand() {
		ItemStack held = getItem(heldSlot);
		return held == null ? new ItemStack(Material.AIR) : held;
	}

	public void setItemInHand(ItemStack item) {
		setItem(heldSlot, item);
	}

	public ItemStack getHelmet() { return helmet; }
	public ItemStack getChestplate() { return chestplate; }
	public ItemStack getLeggings() { return leggings; }
	public ItemStack getBoots() { return boots; }
	public void setHelmet(ItemStack item) { helmet = item; }
	public void setChestplate(ItemStack item) { chestplate = item; }
	public void setLeggings(ItemStack item) { leggings = item; }
	public void setBoots(ItemStack item) { boots = item; }
}
