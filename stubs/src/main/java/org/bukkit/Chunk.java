/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;

/** A column of 16 by 16 blocks. */
public class Chunk {
	private final World world;
	private final int cx, cz;

	public Chunk(World world, int cx, int cz) {
		this.world = world;
		this.cx = cx;
		this.cz = cz;
	}

	/** The states of the chests, hoppers, beacons and signs in this chunk. */
	public BlockState[] getTileEntities() {
		List<BlockState> states = new ArrayList<>();
		for (Block b : world.getBlocks()) {
			if (b.getX() >> 4 == cx && b.getZ() >> 4 == cz && b.getState().getClass() != BlockState.class) {
				states.add(b.getState());
			}
		}
		return states.toArray(new BlockState[0]);
	}
}
