/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.block;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.BeaconInventory;

public class Beacon extends BlockState {

	public Beacon(Block block) {
		super(block);
	}

	public BeaconInventory getInventory() {
		return (BeaconInventory) blockInventory(1, InventoryType.BEACON);
	}
}
