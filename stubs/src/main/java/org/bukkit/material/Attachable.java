/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.material;

import org.bukkit.block.BlockFace;

public interface Attachable {
	/** The side of the block on which this one hangs. */
	BlockFace getAttachedFace();
}
