/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.block;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {

	public Chest(Block block) {
		super(block);
	}

	public Inventory getInventory() {
		return blockInventory(27, InventoryType.CHEST);
	}

	public Inventory getBlockInventory() {
		return getInventory();
	}
}
