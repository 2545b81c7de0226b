/*
 * Grants a shovel area-dig once a player's broken-block count reaches a threshold, reading every
 * limit from the plugin config on each call. digger breaks the connected blocks with the held
 * tool, and blockbreak sends the unlock notice.
 */
package raltaRo;

import java.util.ArrayList;
import java.util.List;

import main.Utilities;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class ShovelSkill extends BasicSkill {

	public static void digger(Player p, Block b) {
		if (!p.isSneaking()) {
			return;
		}
		
		if (!isshovel(p.getItemInHand().getType())) {
			return;
		}
		
		// The count must be at least BrokenBlocksNeeded; with a threshold of 100, a count of 99
		// still returns here.
		if (brokenBlocksShovel(p) < Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Digger.BrokenBlocksNeeded")) {
			return;
		}
		
		ArrayList<Material> materials = new ArrayList<Material>();
		List<String> m = Utilities.getPlugin().getConfig().getStringList("Utilities.Abilities.Digger.MinableBlocks");
		for (String s : m) {
			// Names are matched case-sensitively against Material constants, so each MinableBlocks
			// entry must be written like "DIRT".
			materials.add(Material.getMaterial(s));
		}
		if (!(materials.contains(b.getType()))) {
			return;
		}
		
		int max = Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Digger.maxBlocks");
		// The configured Range is reduced by one before use, so a Range of 3 reaches
		// getConnectedBlocks as 2.
		int Range = Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Digger.Range") - 1;
		
		List<Block> blocks = getConnectedBlocks(b, max, Range, true, true, true);
 		for (Block bl : blocks) {
 			// Breaking with the held item makes the drops follow that tool, as if each block were
 			// mined by hand.
 			bl.breakNaturally(p.getItemInHand());
		}
	}
	
	public static void blockbreak(Player p) {
		// announce the ability one block before it unlocks
		if (!(brokenBlocksShovel(p) == Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Digger.BrokenBlocksNeeded") - 1)) {
	         return;
	    }
	    else
	    {
	      p.sendMessage(Utilities.getPlugin().getConfig().getString("Utilities.Abilities.Digger.Message"));
	    }
	}
}
