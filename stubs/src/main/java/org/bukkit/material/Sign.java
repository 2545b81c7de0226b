/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.material;

import org.bukkit.block.BlockFace;

/** A wall sign's data: 2 faces north, 3 south, 4 west, 5 east; it hangs on the block behind. */
public class Sign extends MaterialData implements Attachable {

	public Sign(byte data) {
		super(data);
	}

	@Override
	public BlockFace getAttachedFace() {
		switch (getData()) {
		case 2: return BlockFace.SOUTH;
		case 3: return BlockFace.NORTH;
		case 4: return BlockFace.EAST;
		case 5: return BlockFace.WEST;
		default: return BlockFace.DOWN;
		}
	}
}
