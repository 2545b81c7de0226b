/*
 * Turns a wall sign on a hopper into a trash can whose hopper can be emptied on demand.
 * trashcreate stores the sign's position under the "Trash" key when the sign is on a hopper and
 * its second line reads trash. trashdestroy removes the entry when a stored sign is broken.
 * deleteTrash checks that a stored sign still forms a trash can before it clears the hopper
 * inventory.
 */
package blocks;

import main.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.inventory.Inventory;

public class TrashCan extends BasicBlock {
	
	
	public static final String TYPE = "Trash";
	
	public TrashCan(String world, int x, int y, int z) {
		super(world, x , y, z);
		
	}

		
	@SuppressWarnings("deprecation")
	public static void trashcreate(SignChangeEvent e) {
		
		Block b = e.getBlock();
		
		if (!b.getType().equals(Material.WALL_SIGN))
			return;
		
		// The sign's supporting block comes from Utilities.getAttachedBlock, and only a hopper
		// there qualifies.
		Block B = Utilities.getAttachedBlock(b);
		if (!B.getType().equals(Material.HOPPER))
			return;
		
		// getLine(1) is the second line of the sign, and the match ignores case, so "TRASH" also
		// counts.
		if ( !e.getLine(1).equalsIgnoreCase("trash"))
			return;
		
		Location loc = b.getLocation();
		
		TrashCan TC = new TrashCan(loc.getWorld().getName(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
		TC.add(TYPE);
		
		e.getPlayer().sendMessage("Created Trashcan");
		
	}
	
	@SuppressWarnings("deprecation")
	public static void trashdestroy(Player p, Block b) {
		
		if (!b.getType().equals(Material.WALL_SIGN))
			return;
		
		Location loc = b.getLocation();
		
		// Only signs already stored as trash cans are removed and reported, so breaking an
		// ordinary wall sign sends no message.
		if (!BasicBlock.Save.getStringList(TrashCan.TYPE).contains(loc.getWorld().getName()+":"+loc.getBlockX()+":"+loc.getBlockY()+":"+loc.getBlockZ()))
			return;
		
		TrashCan TC = new TrashCan(loc.getWorld().getName(), loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());
		TC.remove(TrashCan.TYPE);
		
		p.sendMessage("Destroyed Trashcan");
		
	}
	
	@SuppressWarnings({ "deprecation" })
	public String deleteTrash() {
		
		// Returns the stored "world:x:y:z" string when the block is no longer a wall sign, its
		// second line no longer reads trash, or it is not on a hopper. It returns null only after
		// the hopper's inventory has been cleared.
		Location loc = new Location (Bukkit.getServer().getWorld(this.World), X, Y, Z);
		if (!loc.getBlock().getType().equals(Material.WALL_SIGN))
			return World+":"+ X+":"+Y+":" + Z ;
		
		Sign sign = (Sign) loc.getBlock().getState();
		
		if (!sign.getLine(1).equalsIgnoreCase("trash"))
			return World+":"+ X+":"+Y+":" + Z ;
		
		if (!Utilities.getAttachedBlock(loc.getBlock()).getType().equals(Material.HOPPER))
			return World+":"+ X+":"+Y+":" + Z ;
		
		Hopper hop = (Hopper) Utilities.getAttachedBlock(loc.getBlock()).getState();
		Inventory inv = hop.getInventory();
		
		inv.clear();
		return null;
	}	
		
}
