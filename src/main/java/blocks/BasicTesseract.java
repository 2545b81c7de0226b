/*
 * Shared logic for beacon-based tesseracts: a beacon with a chest directly above it is a sender,
 * and one with a chest directly below it is a receiver. The display name of a renamed item serves
 * as the address ID. place only reports the layout to the player and stores nothing. getBeacon
 * narrows a click event to a right-click in a beacon inventory in an enabled world. add and remove
 * keep "world:x:y:z:ID" entries under a type key in the shared file, and chunk cancels the
 * unloading of chunks that hold a beacon.
 */
package blocks;

import java.util.ArrayList;
import java.util.List;

import main.Utilities;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Beacon;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.world.ChunkUnloadEvent;
import org.bukkit.inventory.BeaconInventory;

public abstract class BasicTesseract extends BasicBlock {

	/**
	 * Stays null until setID is called, and add does nothing while it is null.
	 */
	String ID = null;
	
	public BasicTesseract (String world, int x, int y, int z) {
		super(world, x, y, z);
	}

	@SuppressWarnings("deprecation")
	public static void place(Player p, Block b) {

		// Worlds not listed under Utilities.Tesseracts.enabledWorlds in the plugin config get no
		// message at all.
		if (!Utilities.getPlugin().getConfig().getStringList("Utilities.Tesseracts.enabledWorlds").contains(p.getWorld().getName()))
			return;	
		
		// When the beacon is placed, a chest only above means sender, a chest only below means
		// receiver, chests on both sides are a conflict, and no chest gives no message.
		if (b.getType().equals(Material.BEACON)){
				
			if (b.getRelative(0,1,0).getType().equals(Material.CHEST)){				
				if (!b.getRelative(0,-1,0).getType().equals(Material.CHEST)) {
					p.sendMessage(ChatColor.GREEN + "Succesfully created a sender. Rename an item and put it into the beacon as adress");
				}else{
					p.sendMessage(ChatColor.RED + "A Tesseract cant be sender and receiver. Please remove the lower chest if you want a Sender or the upper chest if you want a receiver");
				}
			}else if (b.getRelative(0,-1,0).getType().equals(Material.CHEST)){
				p.sendMessage(ChatColor.GREEN + "Succesfully created a receiver. Rename an item and put it into the beacon as adress");
			}				
		}else if (b.getType().equals(Material.CHEST)) {
			
			// When a chest is placed with a beacon below it, it is the sender chest, unless a
			// chest also sits under that beacon (two blocks below this one). With a beacon above
			// it, it is the receiver chest, unless another chest sits two blocks above.
			if (b.getRelative(0,-1,0).getType().equals(Material.BEACON)){
				if  (b.getRelative(0, -2, 0).getType() != Material.CHEST) {
									
					p.sendMessage(ChatColor.GREEN + "Succesfully created a sender. Rename an item and put it into the beacon as adress");
				} else {
					p.sendMessage(ChatColor.RED + "A Tesseract cant be sender and receiver. Please remove the lower chest if you want a Sender or the upper chest if you want a receiver");
				}
			} else if (b.getRelative(0,1,0).getType().equals(Material.BEACON)){
				if ( b.getRelative(0,2,0).getType() != Material.CHEST){
										
					p.sendMessage(ChatColor.GREEN + "Succesfully created a receiver. Rename an item and put it into the beacon as adress");
				} else {
					p.sendMessage(ChatColor.RED + "A Tesseract cant be sender and receiver. Please remove the lower chest if you want a Sender or the upper chest if you want a receiver");
				}
					
			}
		}			
	}

	public static Beacon getBeacon(InventoryClickEvent e){

		Player p = (Player) e.getWhoClicked();

		if (!Utilities.getPlugin().getConfig().getStringList("Utilities.Tesseracts.enabledWorlds").contains(p.getWorld().getName()))
			return null;	

		if (e.getClickedInventory() == null)
			return null;

		if (!e.isRightClick())
			return null;

		if (!e.getClickedInventory().getType().equals(InventoryType.BEACON))
			return null;

		BeaconInventory inv = (BeaconInventory) e.getClickedInventory();

		// Every failed check returns null, so callers need only one null test to know the click
		// was not a usable beacon right-click.
		if (!(inv.getHolder() instanceof Beacon))
			return null;

		Beacon b = (Beacon) inv.getHolder();

		return b;

	}

	@SuppressWarnings("deprecation")
	public static String chestAtBeacon(Beacon b) {
		// Returns "UP" for a chest only above and "DOWN" for a chest only below. It returns null
		// otherwise: with chests above and below, the inner test fails, so the result is null.
		Block B = b.getBlock();
		if (B.getRelative(BlockFace.UP).getType().equals(Material.CHEST)){
			if (!B.getRelative(BlockFace.DOWN).getType().equals(Material.CHEST)) {
				return "UP";
			}
		}else{
			if (B.getRelative(BlockFace.DOWN).getType().equals(Material.CHEST)) {
				return "DOWN";
			}
		}

		return null;
	}
	
	@Override
	public void add(String type) {
		
		if (this.ID==null) 
			return;
		
		List<String> entries = Save.getStringList(type);

		// An identical entry with the same location and ID is not appended twice. The same beacon
		// can still hold entries for several different IDs, because earlier ones are not removed
		// here.
		if (entries.contains(World+":"+ X+":"+Y+":" + Z + ":" + this.ID))
			return;

		entries.add(World+":"+ X+":"+Y+":" + Z + ":" + this.ID);
		Save.set(type, entries);
		save();
	}
	
	@Override
	public void remove(String type) {
		// Unlike add, this needs no ID, so it works on a freshly built instance whose ID was never
		// set.
		List<String> entries = Save.getStringList(type);
		// Matches are collected first and removed afterwards, because removing while iterating
		// entries would throw ConcurrentModificationException.
		List<String> remList = new ArrayList<String>();
		
		for (String str : entries) {
			// Drops every entry at this location (its text up to the ID), whatever its ID.
			if (str.startsWith(World+":"+ X+":"+Y+":" + Z + ":")){
				remList.add(str);					
			}		
		}
			
		for (String remStr : remList){
			entries.remove(remStr);
		}
		
		// The file is rewritten even when nothing matched.
		Save.set(type, entries);
		save();
	}

	public String getID() {
		return this.ID;
	}

	public void setID(String iD) {
		this.ID = iD;
	}

	
	
    /**
     * Events that take care of avoiding Beacon chunk unloading
     */
	public static void chunk(ChunkUnloadEvent e) {
			Chunk c = e.getChunk();
			for(BlockState b : c.getTileEntities()){
				// If the Chunk contains a beacon as Tile Entity cancel the event so that the Chunk doesnt unload
				if(b != null && b instanceof Beacon)
					e.setCancelled(true);
			}

	}

}
