/*
 * Lets a player holding a blaze rod extend a surface in one action. builder checks the interaction
 * and the player's placed-block count, finds blocks connected to the clicked one, and calls place
 * on the block one step beyond each along the clicked face. place copies the clicked block's type
 * and data into empty spots, spending one matching item per block outside creative. blockplace
 * sends the unlock message one placed block before PlacedBlocksNeeded.
 */
package raltaRo;

import java.util.List;

import main.Utilities;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class WandSkill extends BasicSkill {
		public static void builder(PlayerInteractEvent e) {
			Player p = e.getPlayer();
		    if (p.isSneaking()) {
		      return;
		    }
		    
		    // Right-clicks on a block return here, so only other actions, such as a left-click on
		    // a block, go on.
		    if (e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
		    	return;
		    }
		    
		    if (e.getItem() == null) {
		    	return;
		    }
		    if (!e.getItem().getType().equals(Material.BLAZE_ROD)) {
		    	return;
		    }
		    
		    // placedBlocks must reach PlacedBlocksNeeded; below it nothing is built.
		    if (placedBlocks(p) < Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Builder.PlacedBlocksNeeded")) {
		    	return;
		    }  
		    	
		    Block centerBlock = e.getClickedBlock();
		    int max = Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Builder.maxBlocks");
			// As with the configured Range elsewhere, one is subtracted: a Range of 4 is passed as
			// 3.
			int Range = Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Builder.Range") - 1;
		    BlockFace blockFace = e.getBlockFace();
    		// Each pair of opposite faces passes a different flag set to getConnectedBlocks, with
    		// one of the three flags false. Every result is shifted one block toward the clicked
    		// face, so the new layer sits on that side of the surface.
    		if (blockFace.equals(BlockFace.DOWN) || blockFace.equals(BlockFace.UP)) {
    			List<Block> blocks = getConnectedBlocks(centerBlock, max, Range, true, false ,true);
    			for (Block b : blocks) {
    				place(centerBlock, p, b.getRelative(blockFace, 1));
    		    }
    			return;
    		}
	    	else if (blockFace.equals(BlockFace.WEST) || blockFace.equals(BlockFace.EAST)) {
	    		List<Block> blocks = getConnectedBlocks(centerBlock, max, Range, false, true ,true);
	    		for (Block b : blocks) {
	    			place(centerBlock, p, b.getRelative(blockFace, 1));
	    		}
	    		return;
	    	}
	    	else if (blockFace.equals(BlockFace.SOUTH) || blockFace.equals(BlockFace.NORTH)) {
	    		List<Block> blocks = getConnectedBlocks(centerBlock, max, Range, true, true ,false);
	    		for (Block b : blocks) {
	    			place(centerBlock, p, b.getRelative(blockFace, 1));
		    	}
	    		return;
	    	}
				
		}
		
		public static void place(Block centerBlock, Player p, Block b) {
			// Only air is filled; any other block is left as it is and costs nothing.
			if (!(b.getType().equals(Material.AIR))) {
				return;
			}
			
			if (!p.getGameMode().equals(GameMode.CREATIVE)) {
				// This quick type check returns early when no stack of the material exists at all;
				// the loop below also matches the data value.
				if (!(p.getInventory().contains(centerBlock.getType()))) {
		    		return;
		    	}
					     
			    // Slots 0 to 35 are the hotbar and main storage; a stack must match the clicked
			    // block in both type and data byte.
			    for (int slot = 0; slot < 36; slot++) {
			    	if ((p.getInventory().getItem(slot) != null)) {
			    		if ((p.getInventory().getItem(slot).getType().equals(centerBlock.getType()))) {
			    			if (p.getInventory().getItem(slot).getData().getData() == centerBlock.getData()) {
		    				
				    			if (p.getInventory().getItem(slot).getAmount() > 1) {
				    				p.getInventory().getItem(slot).setAmount(p.getInventory().getItem(slot).getAmount() - 1);
				    			} 
				    			else 
				    			{
				    				// The last item of a stack is replaced by an empty air stack
				    				// instead of being set to zero.
				    				p.getInventory().setItem(slot, new ItemStack(Material.AIR));
				    			}
				    			// take only one item, then leave the loop
				    			slot = 36;
				    			p.updateInventory();
				    			
				    			// The block is set only after an item was taken, so if the type
				    			// matches but no stack has the same data, nothing is placed.
				    			b.setType(centerBlock.getType());
				    			b.setData(centerBlock.getData());
			    			}
			    		}
			    	}
			    }
			} else {
				// Creative players place without spending items.
				b.setType(centerBlock.getType());
				b.setData(centerBlock.getData());
			}
		}
		
		public static void blockplace(Player p) {
			// Fires only at exactly PlacedBlocksNeeded - 1 and at no other count.
			if (!(placedBlocks(p) == Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Builder.PlacedBlocksNeeded") - 1)) {
		         return;
		    }
		    else
		    {
		      p.sendMessage(Utilities.getPlugin().getConfig().getString("Utilities.Abilities.Builder.Message"));
		    }
		}
	}
