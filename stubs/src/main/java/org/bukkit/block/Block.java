/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.block;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A position in a world; its type, data, inventory and sign lines live in the world's cell. */
public class Block {

	/** What the world keeps for one block that is not air. */
	public static class Cell {
		public Material type = Material.AIR;
		public byte data;
		public Inventory inventory;
		public String[] lines = { "", "", "", "" };
	}

	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	Cell cell() {
		return world.cell(x, y, z, true);
	}

	public Material getType() {
		Cell c = world.cell(x, y, z, false);
		return c == null ? Material.AIR : c.type;
	}

	public byte getData() {
		Cell c = world.cell(x, y, z, false);
		return c == null ? 0 : c.data;
	}

	/** A new block: data, inventory and lines start afresh. */
	public void setType(Material type) {
		world.clearCell(x, y, z);
		if (type != Material.AIR) cell().type = type;
	}

	public void setData(byte data) {
		cell().data = data;
	}

	public Block getRelative(int dx, int dy, int dz) {
		return world.getBlockAt(x + dx, y + dy, z + dz);
	}

	public Block getRelative(BlockFace face) {
		return getRelative(face, 1);
	}

	public Block getRelative(BlockFace face, int distance) {
		return getRelative(face.getModX() * distance, face.getModY() * distance, face.getModZ() * distance);
	}

	public BlockState getState() {
		switch (getType()) {
		case CHEST: case TRAPPED_CHEST: return new Chest(this);
		case HOPPER: return new Hopper(this);
		case BEACON: return new Beacon(this);
		case WALL_SIGN: case SIGN_POST: return new Sign(this);
		default: return new BlockState(this);
		}
	}

	/** What breaking this block drops: its own item. */
	public Collection<ItemStack> getDrops() {
		List<ItemStack> drops = new ArrayList<>();
		if (getType() != Material.AIR) drops.add(new ItemStack(getType(), 1, getData()));
		return drops;
	}

	public boolean breakNaturally(ItemStack tool) {
		if (getType() == Material.AIR) return false;
		for (ItemStack drop : getDrops()) {
			world.dropItem(getLocation().add(0.5, 0.5, 0.5), drop);
		}
		setType(Material.AIR);
		return true;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Block && ((Block) o).world == world && ((Block) o).x == x && ((Block) o).y == y && ((Block) o).z == z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}
}
