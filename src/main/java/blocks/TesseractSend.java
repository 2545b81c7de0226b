/*
 * Registers beacons as tesseract senders under the "Send" key and moves items from a sender's
 * chest to the receiver with the same ID. create and destroy follow TesseractGet but use the
 * "Send" key. moveitem reads all receiver entries and keeps those whose beacon still stands and
 * whose ID equals this sender's. It then shows an effect or transfers one stack, and finally
 * deletes receiver entries whose beacon is gone.
 */
package blocks;

import java.util.ArrayList;

import main.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Beacon;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TesseractSend extends BasicTesseract {
	
	
	public static final String TYPE = "Send";
	
	public TesseractSend(String world, int x, int y, int z) {
		super(world, x , y, z);
		
	}

	public static void create(InventoryClickEvent e){
		
		ItemStack item = e.getCurrentItem();

		if (BasicTesseract.getBeacon(e) == null)
			return;

		if (item == null)
			return;

		if (item.getType().equals(Material.AIR))
			return;

		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		
		Beacon b = BasicTesseract.getBeacon(e);
		Block B = b.getBlock();

		TesseractSend T = new TesseractSend(B.getWorld().getName(), B.getX(), B.getY(), B.getZ());

		if (item.hasItemMeta()){

			ItemMeta imeta = item.getItemMeta();

			if (imeta.hasDisplayName()){
				
				T.setID(imeta.getDisplayName());
				T.add(TYPE);
				p.sendMessage(ChatColor.GREEN + "added ID");
				
			}else {
				
				T.remove(TYPE);
				p.sendMessage(ChatColor.RED + "removed ID");
				
			}	
		}else {
			
			T.remove(TYPE);
			p.sendMessage(ChatColor.RED + "removed ID");
			
		}
		
	}
		
	@SuppressWarnings("deprecation")
	public static void destroy(Player p, Block B) {
		
		if (B.getType().equals(Material.BEACON)){
			
			TesseractSend T = new TesseractSend(B.getWorld().getName(), B.getX(),B.getY(),B.getZ());
			T.remove(TYPE);
			
		} else if (B.getType().equals(Material.CHEST)) {
			
			// The sender chest sits above its beacon, so the block below is used. It is not
			// type-checked, and remove matches nothing if no entry is stored there.
			B = B.getRelative(BlockFace.DOWN);
			
			TesseractSend T = new TesseractSend(B.getWorld().getName(), B.getX(), B.getY(), B.getZ());
			T.remove(TYPE);
		}
		
	}

	/**
	 * Both lists are static and cleared at the start of each moveitem call, so they are scratch
	 * space shared by all senders, and calls must not overlap.
	 */
	private static ArrayList<TesseractGet> getremove = new ArrayList<TesseractGet>();
	private static ArrayList<TesseractGet> listOfReceivers = new ArrayList<TesseractGet>();
	@SuppressWarnings({ "deprecation", "null" })
	public boolean moveitem() {
		
		getremove.clear();

		// Each of these three failures returns false before any stored entry is read or changed.
		if (Bukkit.getWorld(World.trim()) == null)
			return false;		
		
		if (!Utilities.getPlugin().getConfig().getStringList("Utilities.Tesseracts.enabledWorlds").contains(World.trim()))
			return false;	
		
		if (!loc.getBlock().getType().equals(Material.BEACON))
			return false;			
		
		listOfReceivers.clear();
		for (String locGetString : Save.getStringList(TesseractGet.TYPE)) {
			// Each entry splits into world, x, y, z and ID. Entries whose world is not loaded are
			// skipped and stay in the file.
			String[] partsGet = locGetString.split(":");
			
			if (Bukkit.getWorld(partsGet[0].trim()) == null)
				continue;
				
			partsGet[1] = Utilities.doubleToInt(partsGet[1]);
			partsGet[2] = Utilities.doubleToInt(partsGet[2]);
			partsGet[3] = Utilities.doubleToInt(partsGet[3]);
			
			TesseractGet TG = new TesseractGet(partsGet[0],Integer.parseInt(partsGet[1]),Integer.parseInt(partsGet[2]),Integer.parseInt(partsGet[3]));
			TG.setID(partsGet[4]);

			// A receiver whose beacon still stands stays in the file whether or not its ID
			// matches. Only positions that are no longer a beacon are queued for removal.
			if (TG.loc.getBlock().getType().equals(Material.BEACON)) {
								
				if (partsGet[4].equals(ID)) {
					listOfReceivers.add(TG);
				}
				
				continue;
			}
			
			getremove.add(TG);
			
		}
						
		// With no matching receiver, flames appear two blocks above the sender beacon.
		if (listOfReceivers.size() <1) {
			
			World w = loc.getWorld();
			w.playEffect(new Location(w, X+0.5, Y+2, Z + 0.5), Effect.MOBSPAWNER_FLAMES, 0, 10);	
								
		}else if (listOfReceivers.size() != 1) {
	
			World ws = loc.getWorld();
			ws.playEffect(new Location(ws, X + 0.5, Y + 1, Z + 0.5), Effect.VILLAGER_THUNDERCLOUD, 0,  10);
			
	        for (TesseractGet receiver : listOfReceivers) {
	        	World wg = Bukkit.getServer().getWorld(receiver.World);
	        	wg.playEffect(new Location(wg, receiver.X + 0.5, receiver.Y, receiver.Z + 0.5), Effect.MOBSPAWNER_FLAMES, 0, 10);
	        }
			
		} else if (listOfReceivers.get(0).loc.getBlock().getRelative(BlockFace.DOWN).getType().equals(Material.CHEST)){
			
			Chest cg = (Chest) listOfReceivers.get(0).loc.getBlock().getRelative(BlockFace.DOWN).getState();
			
			if (loc.getBlock().getRelative(BlockFace.UP).getType().equals(Material.CHEST)) {
				
				Chest cs = (Chest) loc.getBlock().getRelative(BlockFace.UP).getState();
				
				ItemStack i = new ItemStack(Material.AIR);
				
				// Slots 0 to 26 of each chest's own block inventory are scanned. The first
				// non-empty sender slot is moved only when the receiver has an empty slot, and
				// adding 27 to x and y then ends both loops, so at most one stack moves per call.
				// Example: with sender slots 0 and 1 empty, slot 2 full and receiver slot 5 free,
				// slot 2 is moved and the scan stops.
				for (int x = 0; x<27 ; x++){
					
					if (cs.getBlockInventory().getItem(x) != null && cs.getBlockInventory().getItem(x).getType() != Material.AIR) {
					
						for (int y = 0; y<27; y++){
							
							if (cg.getBlockInventory().getItem(y) == null) {
								
								i = cs.getBlockInventory().getItem(x);
								
								// The sender slot is emptied before its item is added to the
								// receiver after the inner loop.
								cs.getBlockInventory().setItem(x, null);
								x = x + 27;
								y = y + 27;
							
							}
						}
					}
					cg.getBlockInventory().addItem(i);
				}
			}
		}
				
		// Entries found during the scan with no beacon left are deleted by location, whatever
		// their ID.
		for (TesseractGet receiver : getremove)	{
			receiver.remove(TesseractGet.TYPE);
		}
				
	
		return true;
		
	}
		
}
