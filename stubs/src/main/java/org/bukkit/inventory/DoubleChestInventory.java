/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.inventory;

import org.bukkit.block.BlockState;
import org.bukkit.event.inventory.InventoryType;

/** The two halves of a double chest as one inventory: the left half's slots, then the right's. */
public class DoubleChestInventory extends Inventory {
	private final Inventory left, right;

	public DoubleChestInventory(BlockState holder, Inventory left, Inventory right) {
		super(holder, 0, InventoryType.CHEST);
		this.left = left;
		this.right = right;
	}

	@Override
	public int getSize() {
		return left.getSize() + right.getSize();
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot < left.getSize() ? left.getItem(slot) : right.getItem(slot - left.getSize());
	}

	@Override
	protected void put(int slot, ItemStack item) {
		if (slot < left.getSize()) left.put(slot, item);
		else right.put(slot - left.getSize(), item);
	}
}
