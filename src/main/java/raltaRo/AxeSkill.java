/*
 * Lets a sneaking player with enough recorded axe uses break connected listed blocks at once, and
 * sends a message one use before that threshold. timber reads its settings from the Timber config
 * section on each call.
 */
package raltaRo;

import java.util.ArrayList;
import java.util.List;

import main.Utilities;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class AxeSkill extends BasicSkill {

	/**Timber*/
	public static void timber(Player p, Block b) {
		if(!p.isSneaking()){return;}
		if(!isaxe(p.getItemInHand().getType())){return;}	
		int i = brokenBlocksAxe(p);
		if(i < Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Timber.BrokenBlocksNeeded")){
			return;
		}
		
		ArrayList<Material> materials = new ArrayList<Material>();
		List<String> m = Utilities.getPlugin().getConfig().getStringList("Utilities.Abilities.Timber.MinableBlocks");
		// A name unknown to Material adds null, which matches no block type.
		for(String s : m){materials.add(Material.getMaterial(s));}
		
		if(!materials.contains(b.getType())){return;}
		int max = Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Timber.maxBlocks");
		// The config Range counts the start block. For example, Range 5 gives range 4, which
		// allows blocks up to 4 apart from b on each axis.
		int range = Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Timber.Range") - 1;
		
		for(Block B : getConnectedBlocks(b, max, range, true, true, true)){
			B.breakNaturally(p.getItemInHand());
		}	
	}
	
	/**Message brokenBlocks*/
	public static void blockbreak(Player p){
		int i = brokenBlocksAxe(p);
		// Fires only when the count is exactly one below the threshold: with 100 needed, the
		// message comes at 99.
		if(i == Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Timber.BrokenBlocksNeeded") - 1){
			p.sendMessage(Utilities.getPlugin().getConfig().getString("Utilities.Abilities.Timber.Message"));
		}  
	}
}
