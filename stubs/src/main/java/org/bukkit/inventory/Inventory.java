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

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	/** Fills similar stacks up to 64, then empty slots; what does not fit is lost. */
	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			if (stack == null || stack.getType() == Material.AIR) continue;
			int left = stack.getAmount();
			for (int pass = 0; pass < 2 && left > 0; pass++) {
				for (int i = 0; i < items.length && left > 0; i++) {
					if (pass == 0 && stack.isSimilar(items[i]) && items[i].getAmount() < 64) {
						int moved = Math.min(left, 64 - items[i].getAmount());
						items[i].setAmount(items[i].getAmount() + moved);
						left -= moved;
					} else if (pass == 1 && items[i] == null) {
						items[i] = stack.clone();
						items[i].setAmount(Math.min(left, 64));
						left -= items[i].getAmount();
					}
				}
			}
		}
	}

	public boolean containsAtLeast(ItemStack item, int amount) {
		int sum = 0;
		for (ItemStack i : items) {
			if (item.isSimilar(i)) sum += i.getAmount();
		}
		return sum >= amount;
	}

	public boolean contains(Material type) {
		for (ItemStack i : items) {
			if (i != null && i.getType() == type) return true;
		}
		return false;
	}

	public void clear(int slot) {
		items[slot] = null;
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}
