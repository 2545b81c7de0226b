/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.block;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public class Hopper extends BlockState {

	public Hopper(Block block) {
		super(block);
	}

	public Inventory getInventory() {
		return blockInventory(5, InventoryType.HOPPER);
	}
}
