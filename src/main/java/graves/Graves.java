/*
 * Keeps a dead player's items and experience in a YAML file, marks the spot with a small grave,
 * and hands everything back when the grave is broken. ondeath clamps the death block and empties
 * any grave already stored there. It then calls save, which records the inventory under a key
 * built from the world name and block coordinates, writes the file and builds the
 * cobblestone-and-wall marker with grave. blockbreak and load look up the same key, drop the
 * stored items and experience, delete the entry and tear the marker down with gravedestroy on all
 * four sides.
 */
package graves;

import java.io.File;
import java.io.IOException;

import main.Utilities;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Graves {

	/**
	 * Save is loaded once when the class is first used and is shared by every instance; save and
	 * load write the whole in-memory copy back to this file.
	 */
	static File data = new File("plugins/Utilities/Data/InvSave.yml");
	static YamlConfiguration Save = YamlConfiguration.loadConfiguration(data);

	public void ondeath(PlayerDeathEvent ev){

		if (ev.getEntityType().equals(EntityType.PLAYER)){

			Player p = ev.getEntity();
			PlayerInventory inventory = p.getInventory();
			World w = p.getWorld();

			// The game rule is compared as a string, so a grave is only built when it reads false.
			if (w.getGameRuleValue("keepInventory").equalsIgnoreCase("false")){

				int X = p.getLocation().getBlockX();
				int Y = p.getLocation().getBlockY();
				int Z = p.getLocation().getBlockZ();
				// Y is clamped to 1..254 so the wall at Y+1 and the dirt at Y-1 stay in the world;
				// save clamps the same way, so both build one key.
				if (Y < 1) Y = 1; if (Y > 254) Y = 254;

				// save would overwrite a grave already at this block, so its decorations and
				// marker are cleared first and load drops its old contents here.
				if (Save.get("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z+".Owner") != null){
					gravedestroy(w, X, Y, Z, 1, 0);
					gravedestroy(w, X, Y, Z, -1, 0);
					gravedestroy(w, X, Y, Z, 0, 1);
					gravedestroy(w, X, Y, Z, 0, -1);
					w.getBlockAt(X, Y, Z).setType(Material.AIR);
					w.getBlockAt(X, Y+1, Z).setType(Material.AIR);
					load(w, X, Y, Z);
				}

				save(p,inventory);

				// save has already stored the items and experience, so without this the player
				// would get both the ground drops and the grave contents.
				ev.getDrops().clear();
				ev.setDroppedExp(0);

			}else{
				// With the config switch on, the rule is turned off only for later deaths; this
				// death still keeps its inventory and makes no grave.
				if (Utilities.getPlugin().getConfig().getBoolean("Utilities.Gravestones.automaticSetOfKeepInventory")){
					w.setGameRuleValue("keepInventory", "false");
					System.out.println("set keep Inventory to FALSE");
					p.sendMessage(ChatColor.RED+"Be aware next time you die you will lose your items. You can get them back by destroying your grave. The Grave will spawn where you died.");
				}else{
					System.out.println(ChatColor.RED+"couldnt build grave as keep Inventory is set to TRUE");
				}
			}
		}
	}

	public void blockbreak(Player p, Block b){

		b.getDrops().clear();
		World w = p.getWorld();

		// Any broken cobblestone or cobble wall triggers a lookup, but load does nothing unless a
		// grave entry exists at that block.
		if (b.getType().equals(Material.COBBLESTONE)){
			int X = b.getX();
			int Y = b.getY();
			int Z = b.getZ();
			load(w, X, Y, Z);

		}else if (b.getType().equals(Material.COBBLE_WALL)){
			int X = b.getX();
			// The wall sits one block above the stored grave position, so the lookup uses the
			// block below it.
			int Y = b.getY()-1;
			int Z = b.getZ();
			load(w, X, Y, Z);
		}
	}



	public void load(World w, int X, int Y, int Z){

		Location loc = new Location(w, X, Y, Z);

		String id = Save.getString("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z+".Owner");
		
		if (id != null){
			// Slots 0 to 44 cover both the main slots 0-35 and the armour slots 37, 39, 41 and 43
			// that save writes; missing slots read as null and are skipped.
			for (int x = 0; x < 45; x++) {
				if (Save.getItemStack("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z+".InvSave."+x) != null){
					w.dropItem(loc, Save.getItemStack("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z+".InvSave."+x));
				}
			}
			ExperienceOrb xporb = w.spawn(loc, ExperienceOrb.class);
			xporb.setExperience(Save.getInt("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z+".SaveExp"));
			// Setting the section to null deletes the whole entry, so a second break at the same
			// spot finds no Owner and drops nothing.
			Save.set("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z, null);
			try {Save.save(data);} catch (IOException e) {e.printStackTrace();}


			gravedestroy(w, X, Y, Z, 1, 0);
			gravedestroy(w, X, Y, Z, -1, 0);
			gravedestroy(w, X, Y, Z, 0, 1);
			gravedestroy(w, X, Y, Z, 0, -1);
			w.getBlockAt(X, Y, Z).setType(Material.AIR);
			w.getBlockAt(X, Y+1, Z).setType(Material.AIR);
		}
	}



	public void save(Player p, Inventory inv){

		int X = p.getLocation().getBlockX();
		int Y = p.getLocation().getBlockY();
		int Z = p.getLocation().getBlockZ();
		if (Y < 1) Y = 1; if (Y > 254) Y = 254;

		World w = p.getWorld();

		for (int x = 0; x < 36; x++) {
			Save.set("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z+".InvSave."+x, inv.getItem(x));
		}
		Save.set("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z+".SaveExp", p.getTotalExperience());
		// Armour is stored under odd slot numbers above 35 so it cannot clash with the main slots.
		Save.set("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z+".InvSave.37", p.getInventory().getHelmet());
		Save.set("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z+".InvSave.39", p.getInventory().getChestplate());
		Save.set("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z+".InvSave.41", p.getInventory().getLeggings());
		Save.set("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z+".InvSave.43", p.getInventory().getBoots());
		// Owner is the key that ondeath and load test to decide whether a grave exists.
		Save.set("Grave."+w.getName()+"-"+X+"-"+Y+"-"+Z+".Owner", p.getUniqueId().toString());
		
		try {
			Save.save(data);
		} catch (IOException e) {
			e.printStackTrace();
		}

		w.getBlockAt(X, Y, Z).setType(Material.COBBLESTONE);
		w.getBlockAt(X, Y + 1, Z).setType(Material.COBBLE_WALL);

		// The +540 keeps negative yaw positive: -450 % 360 is -90, plus 540 is 450, % 360 is 90,
		// and minus 180 gives -90.
		float yaw = ((p.getLocation().getYaw() % 360) + 540) % 360 - 180;
		Block b = w.getBlockAt(X, Y, Z);
		// The yaw is first brought into -180..180, so 270 counts as -90.
		// Puts the sign on the side the player faces: -90 gives +X, 0 gives +Z, 90 gives -X. Exact
		// boundary values such as 45 fall to the last branch.
		if (yaw > -135 && yaw < -45){
			grave(1,0,b,p);
		}else if(yaw > -45 && yaw < 45){
			grave(0,1,b,p);
		}else if (yaw > 45 && yaw < 135){
			grave(-1,0,b,p);
		}else{
			grave(0,-1,b,p);
		}

	}

	/**
	 * X and Z are a one-step offset from b. The sign goes one step out, dirt goes under the first
	 * and second steps, and a red rose goes on the second step; each piece is placed only where
	 * the target is air, or dirt, grass or air for the ground.
	 */
	public void grave(int X, int Z, Block b, Player p){
		if (b.getRelative(X, 0, Z).getType().equals(Material.AIR)){
			b.getRelative(X, 0, Z).setType(Material.WALL_SIGN);

			// wall sign data value for the facing direction
			byte i = 0;

			// Maps the offset to the legacy wall-sign data: 5 for +X, 4 for -X, 3 for +Z and 2 for
			// -Z, so the sign faces away from the grave.
			switch (X) {
			case -1:  i = 4; break;
			case  0: 
				switch (Z) {
				case -1:  i = 2; break;
				case  1:  i = 3; break;
				}; break;
			case  1:  i = 5; break;
			}
			b.getRelative(X, 0, Z).setData(i);
			Sign sign = (Sign) b.getRelative(X, 0, Z).getState();
			sign.setLine(1, "R.I.P");
			sign.setLine(2, p.getName());
			sign.update();
		}
		if (b.getRelative(X, -1, Z).getType().equals(Material.DIRT) || b.getRelative(X, -1, Z).getType().equals(Material.GRASS) || b.getRelative(X, -1, Z).getType().equals(Material.AIR)){
			b.getRelative(X, -1, Z).setType(Material.DIRT);
			b.getRelative(X, -1, Z).setData((byte)2);
		}
		if (b.getRelative(2*X, -1, 2*Z).getType().equals(Material.DIRT) || b.getRelative(2*X, -1, 2*Z).getType().equals(Material.GRASS)  || b.getRelative(2*X, -1, 2*Z).getType().equals(Material.AIR)){
			b.getRelative(2*X, -1, 2*Z).setType(Material.DIRT);
			b.getRelative(2*X, -1, 2*Z).setData((byte)2);
		}
		if (b.getRelative(2*X, 0, 2*Z).getType().equals(Material.AIR)){
			b.getRelative(2*X, 0, 2*Z).setType(Material.RED_ROSE);
		}
	}



	/**
	 * Clears one side of a grave given by (x, z). Callers run it for all four sides because the
	 * side the sign went on is not stored. Any dirt at the two ground spots becomes grass, whether
	 * or not the grave placed it.
	 */
	public void gravedestroy(World w, int X, int Y, int Z, int x, int z){

		if (w.getBlockAt(X+1*x, Y, Z+1*z).getType().equals(Material.WALL_SIGN)){
			w.getBlockAt(X+1*x, Y, Z+1*z).setType(Material.AIR);
		}

		if (w.getBlockAt(X+1*x, Y-1, Z+1*z).getType().equals(Material.DIRT)){
			w.getBlockAt(X+1*x, Y-1, Z+1*z).setType(Material.GRASS);
		}

		if (w.getBlockAt(X+2*x, Y-1, Z+2*z).getType().equals(Material.DIRT)){
			w.getBlockAt(X+2*x, Y-1, Z+2*z).setType(Material.GRASS);
		}

		if (w.getBlockAt(X+2*x, Y, Z+2*z).getType().equals(Material.RED_ROSE)){
			w.getBlockAt(X+2*x, Y, Z+2*z).setType(Material.AIR);
		}

	}

}
