/*
 * Registers beacons as tesseract receivers under the "Get" key. create runs on a beacon-inventory
 * click. A clicked item with a display name adds this beacon's position with that name as its ID,
 * while an unnamed item, or one with no meta, removes every entry at the beacon. destroy drops the
 * entries when the beacon, or the chest under it, is broken.
 */
package blocks;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Beacon;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class TesseractGet extends BasicTesseract {
	
	
	public static final String TYPE = "Get";
	
	

	public TesseractGet(String world, int x, int y, int z) {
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

		// Cancelling leaves the clicked item in place, so it is only read for its name.
		e.setCancelled(true);
		Player p = (Player) e.getWhoClicked();
		
		Beacon b = BasicTesseract.getBeacon(e);
		Block B = b.getBlock();

		TesseractGet T = new TesseractGet(B.getWorld().getName(), B.getX(), B.getY(), B.getZ());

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
			
			TesseractGet T = new TesseractGet(B.getWorld().getName(), B.getX(),B.getY(),B.getZ());
			T.remove(TYPE);
			
		} else if (B.getType().equals(Material.CHEST)) {
			
			// A receiver chest sits under its beacon, so the beacon is looked up one block above
			// the broken chest.
			B = B.getRelative(BlockFace.UP);
			
			if (B.getType().equals(Material.BEACON)) {
				
				TesseractGet T = new TesseractGet(B.getWorld().getName(), B.getX(), B.getY(), B.getZ());
				T.remove(TYPE);
				
			}
		}
		
	}
		
}
