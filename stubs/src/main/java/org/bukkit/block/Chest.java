/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.block;

import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.DoubleChestInventory;
import org.bukkit.inventory.Inventory;

public class Chest extends BlockState {

	public Chest(Block block) {
		super(block);
	}

	/**
	 * A chest of the same type beside this one makes a double chest: its inventory is both
	 * halves, the one at the lower x or z first (the left half).
	 */
	public Inventory getInventory() {
		for (BlockFace face : new BlockFace[] { BlockFace.WEST, BlockFace.NORTH, BlockFace.EAST, BlockFace.SOUTH }) {
			Block other = block.getRelative(face);
			if (other.getType() == block.getType()) {
				Inventory half = ((Chest) other.getState()).getBlockInventory();
				boolean first = face == BlockFace.WEST || face == BlockFace.NORTH;
				return new DoubleChestInventory(this, first ? half : getBlockInventory(), first ? getBlockInventory() : half);
			}
		}
		return getBlockInventory();
	}

	/** This block's own 27 slots, also when it is half of a double chest. */
	public Inventory getBlockInventory() {
		return blockInventory(27, InventoryType.CHEST);
	}
}
