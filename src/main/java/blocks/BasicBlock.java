/*
 * Persists block positions in one YAML file, blocks.yml, where each type key holds a list of
 * "world:x:y:z" strings. Subclasses build an instance for a position, then call add or remove,
 * which edit that list in memory and then rewrite the whole file.
 */
package blocks;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class BasicBlock {
	
	
	
	public static File data = new File("plugins/Utilities/Data/blocks.yml");
	/**
	 * Loaded once when the class initializes and shared by every subclass and instance, so all
	 * types live in this single configuration.
	 */
	public static YamlConfiguration Save = YamlConfiguration.loadConfiguration(data);

	protected int X;
	protected int Y;
	protected int Z;
	protected String World;
	protected Location loc; 

	
	public BasicBlock (String world, int x, int y, int z){
		
		this.X = x;		
		this.Y = y;
		this.Z = z;
		
		this.World = world;

		// Bukkit returns null for a world name that is not loaded, which leaves loc without a
		// world; TesseractSend.moveitem checks the world before it uses loc.
		loc = new Location(Bukkit.getServer().getWorld(world),x,y,z);
	}
	
	public static void save(){
		try{
			Save.save(data);
		}catch (IOException e){
			// A failed write is only printed, and the in-memory lists keep the change.
			e.printStackTrace();
		}
	}
	
	public void add(String type) {
		List<String> entries = Save.getStringList(type);
		entries.add(World+":"+ X+":"+Y+":" + Z);
		Save.set(type, entries);
		save();
	}

	public void remove(String type) {
		if (Save.getStringList(type).contains(World+":"+X+":"+Y+":"+Z)){
			List<String> entries = Save.getStringList(type);
			entries.remove(World+":"+ X+":"+Y+":" + Z);
			Save.set(type, entries);
		}
		save();
	}

		
}
