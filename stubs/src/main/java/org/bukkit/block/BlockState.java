/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.BeaconInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.material.MaterialData;

/** A snapshot of a block; chests, hoppers and beacons share the block's own inventory. */
public class BlockState {
	protected final Block block;
	private final MaterialData data;

	public BlockState(Block block) {
		this.block = block;
		Material type = block.getType();
		data = type == Material.WALL_SIGN ? new org.bukkit.material.Sign(block.getData()) : new MaterialData(block.getData());
	}

	public Block getBlock() {
		return block;
	}

	public MaterialData getData() {
		return data;
	}

	public boolean update() {
		return true;
	}

	/** The block's inventory, made with this state as holder the first time it is asked for. */
	protected Inventory blockInventory(int size, InventoryType type) {
		Block.Cell c = block.cell();
		if (c.inventory == null) {
			c.inventory = type == InventoryType.BEACON ? new BeaconInventory(this) : new Inventory(this, size, type);
		}
		return c.inventory;
	}
}
