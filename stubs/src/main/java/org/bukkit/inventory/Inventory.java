/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.block.BlockState;
import org.bukkit.event.inventory.InventoryType;

/** Slots of item stacks; setItem stores a copy, getItem gives the stack in the slot itself. */
public class Inventory {
	private final ItemStack[] items;
	private final InventoryType type;
	private final BlockState holder;

	public Inventory(BlockState holder, int size, InventoryType type) {
		this.holder = holder;
		this.items = new ItemStack[size];
		this.type = type;
	}

	public InventoryType getType() { return type; }
	public BlockState getHolder() { return holder; }

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	/** Puts the stack itself, or null, into the slot; every other member writes through this. */
	protected void put(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void setItem(int slot, ItemStack item) {
		put(slot, item == null || item.getType() == Material.AIR ? null : item.clone());
	}

	/** Fills similar stacks up to 64, then empty slots; what does not fit is lost. */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			if (stack == null || stack.getType() == Material.AIR) continue;
			int left = stack.getAmount();
			for (int pass = 0; pass < 2 && left > 0; pass++) {
				for (int i = 0; i < getSize() && left > 0; i++) {
					ItemStack item = getItem(i);
					if (pass == 0 && stack.isSimilar(item) && item.getAmount() < 64) {
						int moved = Math.min(left, 64 - item.getAmount());
						item.setAmount(item.getAmount() + moved);
						left -= moved;
					} else if (pass == 1 && item == null) {
						item = stack.clone();
						item.setAmount(Math.min(left, 64));
						put(i, item);
						left -= item.getAmount();
					}
				}
			}
		}
	}

	public boolean containsAtLeast(ItemStack item, int amount) {
		int sum = 0;
		for (int i = 0; i < getSize(); i++) {
			if (item.isSimilar(getItem(i))) sum += getItem(i).getAmount();
		}
		return sum >= amount;
	}

	public boolean contains(Material type) {
		for (int i = 0; i < getSize(); i++) {
			if (getItem(i) != null && getItem(i).getType() == type) return true;
		}
		return false;
	}

	public void clear(int slot) {
		put(slot, null);
	}

	public void clear() {
		for (int i = 0; i < getSize(); i++) put(i, null);
	}
}
