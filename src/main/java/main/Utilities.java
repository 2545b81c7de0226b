/*
 * Plugin entry point. On enable it merges old tesseract and trash can data files into the shared
 * BasicBlock store, sets the static plugin reference and loads the config. It then registers a
 * listener, the recipes and the utilities command, and starts two repeating tasks. The 50-tick
 * task rebuilds trash can and tesseract objects from their stored location strings and removes
 * those whose action reports them gone. The 100-tick task calls ATEClass.effects. getPlugin
 * returns null until onEnable has set it.
 */
package main;

import ZaltaLio.ZaltaLio_2;

import raltaRo.ArmorToolEffects;

import blocks.BasicBlock;
import blocks.TesseractGet;
import blocks.TesseractSend;
import blocks.TrashCan;

import commands.Cmds;

import config.Config;

import crafting.Crafting;

import miriNo.MiriNo;

import enchant.Enchant;

import graves.Graves;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.material.Attachable;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import sleep.Sleep;

public class Utilities extends JavaPlugin{

	public static Graves GraveClass = new Graves();
	public static Sleep SleepClass = new Sleep();
	public static Enchant EnchantClass = new Enchant();
	public static MiriNo MiriNoClass = new MiriNo();
	public static Config ConfigClass = new Config();
	public static ArmorToolEffects ATEClass = new ArmorToolEffects();
	private static Utilities plugin;

	public static Utilities getPlugin() {
		return plugin;
	}

	public void onEnable(){

		File f = new File("plugins/Utilities/Data/Tesseracts.yml");
		file(TesseractSend.TYPE, f);
		// The TesseractSend and TesseractGet entries share one old file, so it is only deleted
		// after the second merge has read it.
		if (file(TesseractGet.TYPE, f)){
			f.delete();
		}
		f = new File("plugins/Utilities/Data/Trashcans.yml");
		if (file(TrashCan.TYPE, f)){
			f.delete();
		}

		// Graves and the scheduled tasks reach the plugin through getPlugin, which returns null
		// before this assignment.
		plugin = this;
		ConfigClass.loadcfg();
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new ZaltaLio_2(), this);

		Crafting.addRecipes();

		getCommand("utilities").setExecutor(new Cmds());

		// Runs every 50 ticks, about 2.5 s at 20 ticks per second. The switches are read from the
		// plugin's config on every run.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable()
		{
			public void run()
			{
				if (getConfig().getBoolean("Utilities.Trashcan.enable")){

					List<String> noCan = new ArrayList<String>();

					// Each entry reads world:x:y:z, and its coordinates may carry a fractional
					// part that doubleToInt cuts off; entries whose world is not loaded are
					// skipped but kept.
					for (String locString: TrashCan.Save.getStringList(TrashCan.TYPE)){
						
						String[] parts = locString.split(":");

						if (Bukkit.getWorld((parts[0]).trim()) != null){

							parts[1] = doubleToInt(parts[1]);
							parts[2] = doubleToInt(parts[2]);
							parts[3] = doubleToInt(parts[3]);

							TrashCan TC = new TrashCan(parts[0].trim(), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
							// a non-null result marks a trash can to be removed
							String s = TC.deleteTrash();
							if (s != null){
								noCan.add(s);
							}
						}
					}

					// These strings are parsed without doubleToInt, so deleteTrash must return
					// whole-number coordinates or parseInt throws.
					for (String nloc: noCan){
						String[] parts = nloc.split(":");
						if (Bukkit.getWorld((parts[0]).trim()) != null){
							TrashCan TC = new TrashCan(parts[0].trim(), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
							TC.remove(TrashCan.TYPE);
						}
					}

				}

				if (getConfig().getBoolean("Utilities.Tesseracts.enable")){

					ArrayList<TesseractSend> sendremove = new ArrayList<TesseractSend>();

					// Tesseract entries carry a fifth part, the ID, and are not checked for a
					// loaded world.
					for (String locSendString: TesseractSend.Save.getStringList(TesseractSend.TYPE)){
						
						String[] partsSend = locSendString.split(":");
						
						partsSend[1] = doubleToInt(partsSend[1]);
						partsSend[2] = doubleToInt(partsSend[2]);
						partsSend[3] = doubleToInt(partsSend[3]);

						TesseractSend TS = new TesseractSend(partsSend[0], Integer.parseInt(partsSend[1]), Integer.parseInt(partsSend[2]), Integer.parseInt(partsSend[3]));
						TS.setID(partsSend[4]);

						if (!TS.moveitem()) {
							sendremove.add(TS);
						}
					}

					for (TesseractSend TS: sendremove){
						TS.remove(TesseractSend.TYPE);
					}
				}
			}
		}, 0L, 50L);

		// Runs every 100 ticks, about 5 s.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(getPlugin(), new Runnable()
		{
			public void run()
			{
				ATEClass.effects();
			}
		}, 0L, 100L);
	}

	public void say(String text){
		System.out.println("[Utilities] "+text);
	}

	/**
	 * Returns the block that an Attachable block hangs from, such as the wall behind a wall sign;
	 * any other block gets the block below it.
	 */
	public static Block getAttachedBlock(Block b) {
		MaterialData m = b.getState().getData();
		BlockFace face = BlockFace.DOWN;
		if (m instanceof Attachable) {
			face = ((Attachable) m).getAttachedFace();
		}
		return b.getRelative(face);
	}


	/**
	 * Appends the list under Type from the old file onto BasicBlock's list, without dropping
	 * duplicates, and saves it. The return value tells onEnable whether the file existed.
	 */
	public boolean file(String Type, File f){
		if (f.exists()){
			YamlConfiguration fCont = YamlConfiguration.loadConfiguration(f);
			List<String> list = BasicBlock.Save.getStringList(Type);
			for (String s: fCont.getStringList(Type)){
				list.add(s);
			}
			BasicBlock.Save.set(Type, list);
			BasicBlock.save();

			return true;
		}
		return false;
	}
	
	/**
	 * Cuts a number string at its first dot: "12.7" gives "12", "-3.9" gives "-3", and a string
	 * with no dot comes back unchanged.
	 */
	public static String doubleToInt(String parts){
		if (parts.contains(".")){
			String[] pparts = parts.split("\\.");
			parts = pparts[0];
		}
		return parts;
	}
}
