/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.inventory;

import org.bukkit.block.BlockState;
import org.bukkit.event.inventory.InventoryType;

public class BeaconInventory extends Inventory {

	public BeaconInventory(BlockState holder) {
		super(holder, 1, InventoryType.BEACON);
	}
}
