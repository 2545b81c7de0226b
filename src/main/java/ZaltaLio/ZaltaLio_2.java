/*
 * Routes Bukkit events to the plugin's feature classes, with each group gated by an on/off flag
 * read from plugins/Utilities/config.yml. The flags are instance fields, set once when this
 * listener is built, so later edits to the file change nothing until a new instance is made. Each
 * handler only takes the player, block or entity from the event and passes it on. On a block
 * break, for example, the trash can, both tesseract kinds, graves and three tool skills can all
 * run in turn. The join and quit handlers do nothing.
 */
package ZaltaLio;

import raltaRo.AxeSkill;
import raltaRo.BowSkill;
import raltaRo.PickaxeSkill;
import raltaRo.ShovelSkill;
import raltaRo.SwordSkill;
import raltaRo.WandSkill;
import raltaRo.WitherItems;

import blocks.BasicTesseract;
import blocks.TesseractGet;
import blocks.TesseractSend;
import blocks.TrashCan;

import java.io.File;

import main.Utilities;

import org.bukkit.block.Beacon;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.world.ChunkUnloadEvent;

public class ZaltaLio_2 implements Listener{
	
	/**
	 * The path is relative, so it resolves against the server's working directory. If the file is
	 * missing, loadConfiguration gives an empty configuration and every flag below reads false.
	 */
	File file = new File("plugins/Utilities/config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Read once, during construction, with the getBoolean default of false for any absent key.
	 */
	boolean trashcan = cfg.getBoolean("Utilities.Trashcan.enable");
	boolean tesseract = cfg.getBoolean("Utilities.Tesseracts.enable");
	boolean sleep = cfg.getBoolean("Utilities.Sleep.enable");
	boolean graves = cfg.getBoolean("Utilities.Gravestones.enable");
	boolean enchant = cfg.getBoolean("Utilities.BetterEnchant.enable");
	boolean dragon = cfg.getBoolean("Utilities.MiriNo.enable");
	boolean abilities = cfg.getBoolean("Utilities.Abilities.enable");

	/**Join*/
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		
	}
	
	/**Leave*/
	@EventHandler
	public void onLeave(PlayerQuitEvent e){
		
	}
	
	/**BlockBreak*/
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		Block b = e.getBlock();
		// The trash can, tesseract and grave handlers all get the same player and block, in this
		// order, before any skill runs.
		if(trashcan){TrashCan.trashdestroy(p, b);}
		if(tesseract){
			TesseractSend.destroy(p, b);
			TesseractGet.destroy(p, b);
		}
		if(graves){Utilities.GraveClass.blockbreak(p,b);}
		// Each skill pair calls the area break first and then the milestone message. The area
		// methods test sneaking and tool type themselves, so all three pairs run on every break.
		if(abilities){
			AxeSkill.timber(p, b);
			AxeSkill.blockbreak(p);
			PickaxeSkill.miner(p, b);
			PickaxeSkill.blockbreak(p);
			ShovelSkill.digger(p, b);
			ShovelSkill.blockbreak(p);
		}
	}
	
	/**BlockPlace*/
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		Player p = e.getPlayer();
		Block b = e.getBlock();
		if(tesseract){BasicTesseract.place(p,b);}
		if(abilities){WandSkill.blockplace(p);}
	}
	
	/**SignChange*/
	@EventHandler
	public void onSignChange(SignChangeEvent e){
		if(trashcan){TrashCan.trashcreate(e);}
	}
	
	/**ChunkUnload*/
	@EventHandler
	public void onChunkUnload(ChunkUnloadEvent e){
		if(tesseract){BasicTesseract.chunk(e);}
	}
	
	/**BedEnter*/
	@EventHandler
	public void onBedEnter(PlayerBedEnterEvent e){
		Player p = e.getPlayer();
		if(sleep){Utilities.SleepClass.enter(p);}
	}
	
	/**BedLeave*/
	@EventHandler
	public void onBedLeave(PlayerBedLeaveEvent e){
		if(sleep){Utilities.SleepClass.leave();}
	}
	
	/**PlayerDeath*/
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		if(graves){Utilities.GraveClass.ondeath(e);}
	}
	
	/**EnchantItem*/
	@EventHandler
	public void onEnchantItem(EnchantItemEvent e){
		if(enchant){Utilities.EnchantClass.onEnch(e);}
	}
	
	/**EntityDeath*/
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e){
		LivingEntity ent = e.getEntity();
		// ent.getKiller() is null for deaths not caused by a player, and it is passed to
		// SwordSkill as is.
		if(dragon){Utilities.MiriNoClass.Dragondeath(e); }
		if(abilities){
			BowSkill.bowkill(ent);
			SwordSkill.kill(ent.getKiller());
		}
	}
	
	/**EntityShootBow*/
	@EventHandler
	public void onShootBow(EntityShootBowEvent e){
		if(abilities){BowSkill.archer(e);}
	}
	
	/**PlayerInteract*/
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e){
		if(dragon){Utilities.MiriNoClass.altar(e);}
		if(abilities){WandSkill.builder(e);}
		// Runs on every interaction, whatever the config flags say.
		WitherItems.enchantmentSwitch(e);
	}
	
	/**EntityDamageByEntity*/
	@EventHandler
	public void onEntityDamageByEntity(EntityDamageByEntityEvent e){
		if(abilities){SwordSkill.warrior(e);}
	}
	
	/**InventoryClick*/
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		if(tesseract){
			// Returns early when the click is not tied to a beacon, so b below is never null.
			if(BasicTesseract.getBeacon(e) == null){return;}
			Beacon b = BasicTesseract.getBeacon(e);
			// chestAtBeacon picks the kind: "UP" goes to TesseractSend.create, "DOWN" to
			// TesseractGet.create, and any other value to neither.
			if("UP".equals(BasicTesseract.chestAtBeacon(b))){TesseractSend.create(e);}
			if("DOWN".equals(BasicTesseract.chestAtBeacon(b))){TesseractGet.create(e);}
		}
	}

}
