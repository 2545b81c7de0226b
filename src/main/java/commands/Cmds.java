/*
 * Dispatches the /utilities command by argument count: no arguments or any unrecognized subcommand
 * fall back to sendhelp, one argument handles reload or the caller's own stats, two handle stats
 * for a named player or WitherArmor for the sender, and three give WitherArmor to a named online
 * player. The reload and three-argument WitherArmor paths skip the permission check when the
 * sender is not a Player, while viewing another player's stats checks permission for every sender.
 * sendhelp picks the colored or plain help overload by sender type, and stats pairs six BasicSkill
 * counters with thresholds read from the plugin config.
 */
package commands;

import raltaRo.BasicSkill;
import raltaRo.WitherItems;

import main.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * the class {@link Cmds} handles all the commands for the plugin.
 * it implements {@link CommandExecutor}
 */
public class Cmds implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] arg) {
		if(cmd.getName().equalsIgnoreCase("utilities")){
			if(arg.length == 0){
				sendhelp(sender);
			}
			else if(arg.length == 1){
				if(arg[0].equalsIgnoreCase("reload")){
					if(sender instanceof Player){
						Player p = (Player)sender;
						if(p.hasPermission("utilities.reload")){
							Utilities.getPlugin().reloadConfig();
							// The plugin config is reloaded before ATEClass; the console branch
							// below repeats both steps in the same order but without the
							// utilities.reload check.
							Utilities.ATEClass.reload();
							p.sendMessage("config reloaded");
						}
						else{
							p.sendMessage(ChatColor.RED + "You dont have the permission for this command");
						}
					}
					else{
						Utilities.getPlugin().reloadConfig();
						Utilities.ATEClass.reload();
						sender.sendMessage("config reloaded");
					}
				}
				else if(arg[0].equalsIgnoreCase("stats")){
					if(sender instanceof Player){
						Player p = (Player)sender;
						// With one argument the sender's own counters are shown, so a console,
						// which has none, gets the usage line instead.
						stats(sender,p);
					}
					else{
						sender.sendMessage("/utilities stats [player]");
					}
				}
				else{
					sendhelp(sender);
				}
			}
			else if(arg.length == 2){
				if(arg[0].equalsIgnoreCase("stats")){
					// Naming yourself skips the utilities.otherStats check; if a non-player
					// sender's own name is given, the match succeeds but the Player check fails,
					// so nothing is sent.
					if(sender.getName().equalsIgnoreCase(arg[1])){
						if(sender instanceof Player){
							Player p = (Player)sender;
							stats(sender,p);
						}
					}
					else{
						if(sender.hasPermission("utilities.otherStats")){
							Player target = null;
							// The scan compares names case-insensitively and does not stop at the
							// first hit, so if several online names match ignoring case, the last
							// one checked becomes the target.
							for(Player p: Bukkit.getServer().getOnlinePlayers()){
								if(p.getName().equalsIgnoreCase(arg[1])){
									target = p;
								}
							}
							if(target != null){
								stats(sender,target);
							}
							else{
								sender.sendMessage("Player "+arg[1]+" cant be found");
							}
						}
						else{
							sender.sendMessage(ChatColor.RED + "You dont have the permission for this command");
						}
					}
				}
				else if(arg[0].equalsIgnoreCase("WitherArmor")){
					if(sender instanceof Player){
						Player p = (Player)sender;
						if(p.hasPermission("utilities.giveWitherArmor")){
							// n counts the item names that did not match, so n reaching
							// names.length means no name matched and the usage line is sent. A
							// match ignores case and drops the item at the sender's eye location
							// in the world rather than placing it in the inventory.
							int n = 0;
							for(String types : WitherItems.names){
								if(arg[1].equalsIgnoreCase(types)) p.getWorld().dropItem(p.getEyeLocation(),WitherItems.get(types));
								else n++;
							}
							// no type matched
							if(n >= WitherItems.names.length) sender.sendMessage("/utilities WitherArmor [player] <Axe:Bow:Pickaxe:Shovel:Sword:Helmet:Chestplate:Leggings:Boots>");
						}
						else{
							sender.sendMessage(ChatColor.RED + "You dont have the permission for this command");
						}
					}
					else{
						sender.sendMessage("/utilities WitherArmor [player] <Axe:Bow:Pickaxe:Shovel:Sword:Helmet:Chestplate:Leggings:Boots>");
					}
				}
				else{
					sendhelp(sender);
				}
			}
			else if(arg.length == 3){
				if(arg[0].equalsIgnoreCase("WitherArmor")){
					if(sender instanceof Player){
						if(sender.hasPermission("utilities.giveWitherArmor")){
							// n counts the item names that matched arg[2] and m counts the items
							// dropped for players named arg[1]. An n of 0 gives the usage line. An
							// n above 0 with an m of 0 means no online player has that name.
							int n = 0;
							int m = 0;
							for(String types : WitherItems.names){
								if(arg[2].equalsIgnoreCase(types)){
									n++;
									for(Player p: Bukkit.getServer().getOnlinePlayers()){
										if(arg[1].equalsIgnoreCase(p.getName())){
											m++;
											p.getWorld().dropItem(p.getEyeLocation(),WitherItems.get(types));
										}
									}
								}
							}
							if(n <= 0){
								sender.sendMessage("/utilities WitherArmor [player] <Axe:Bow:Pickaxe:Shovel:Sword:Helmet:Chestplate:Leggings:Boots>");
							}
							else{
								if(m <= 0) sender.sendMessage("Player "+arg[1]+" cant be found");
							}
						}
						else{
							sender.sendMessage(ChatColor.RED + "You dont have the permission for this command");
						}
					}
					else{
						// This is the non-player path: the same matching and dropping as the
						// player branch above, without the utilities.giveWitherArmor check.
						int n = 0;
						int m = 0;
						for(String types : WitherItems.names){
							if(arg[2].equalsIgnoreCase(types)){
								n++;
								for(Player p: Bukkit.getServer().getOnlinePlayers()){
									if(arg[1].equalsIgnoreCase(p.getName())){
										m++;
										p.getWorld().dropItem(p.getEyeLocation(),WitherItems.get(types));
									}
								}
							}
						}
						if(n <= 0){
							sender.sendMessage("/utilities WitherArmor [player] <Axe:Bow:Pickaxe:Shovel:Sword:Helmet:Chestplate:Leggings:Boots>");
						}
						else{
							if(m <= 0) sender.sendMessage("Player "+arg[1]+" cant be found");
						}
					}
				}
				else{
					sendhelp(sender);
				}
			}
			else{
				sendhelp(sender);
			}
			// Every utilities invocation returns true, even when only help or an error was sent,
			// so Bukkit does not add the command's usage message. Other command names return
			// false.
			return true;
		}
		return false;
	}
	/**
	 * a method to send help to the player or sender
	 * @param sender
	 */
	public void sendhelp(CommandSender sender){
		// The cast is needed because Java picks an overload from the static type; calling
		// help(sender) on a CommandSender would always choose the plain-text version.
		if(sender instanceof Player){
			Player p = (Player)sender;
			help(p);
		}
		else{
			help(sender);
		}
	}
	/**
	 * a method to send help to a sender that is not a player
	 * @param sender the sender that is not a player
	 */
	public void help(CommandSender sender){
		sender.sendMessage("Utilities:");
		sender.sendMessage("commands:");
		sender.sendMessage("help: shows this help");
		sender.sendMessage("reload: reloads config");
		sender.sendMessage("stats [player]: shows the stats for the player");
		sender.sendMessage("WitherArmor [player] <Axe:Bow:Pickaxe:Shovel:Sword:Helmet:Chestplate:Leggings:Boots>: get witherarmor");
	}
	
	/**
	 * a method to send help to the player
	 * @param sender the player
	 */
	public void help(Player sender){
		sender.sendMessage(ChatColor.RED + "Utilities:");
		sender.sendMessage(ChatColor.GREEN + "commands:");
		sender.sendMessage(ChatColor.GREEN + "help " + ChatColor.GRAY + "shows this help");
		sender.sendMessage(ChatColor.GREEN + "reload " + ChatColor.GRAY + "reloads config");
		sender.sendMessage(ChatColor.GREEN + "stats [player] " + ChatColor.GRAY + "shows the stats for the player");
		sender.sendMessage(ChatColor.GREEN + "WitherArmor [player] <Axe:Bow:Pickaxe:Shovel:Sword:Helmet:Chestplate:Leggings:Boots>: " + ChatColor.GRAY +"get witherarmor");
	}
	
	/**
	 * a method to send a sender stats of a player
	 * @param sender
	 * @param p
	 */
	public void stats(CommandSender sender, Player p){
		// Each line pairs a BasicSkill counter for p with its config threshold, for example a
		// counter of 40 and a threshold of 100 give "Timber: 40 of 100 blocks mined with axe". A
		// missing config key is shown as 0 because that is the default of getInt.
		sender.sendMessage(ChatColor.YELLOW + "Timber: " + ChatColor.GREEN + BasicSkill.brokenBlocksAxe(p) + " of " + Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Timber.BrokenBlocksNeeded") + " blocks mined with axe");
		sender.sendMessage(ChatColor.YELLOW + "Archer: " + ChatColor.GREEN + BasicSkill.mobsKilledBow(p) + " of " + Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Archer.BowKillsNeeded") + " mobs shot with bow");
		sender.sendMessage(ChatColor.YELLOW + "Miner: " + ChatColor.GREEN + BasicSkill.brokenBlocksPickaxe(p) + " of " + Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Miner.BrokenBlocksNeeded") + " blocks mined with pickaxe");
		sender.sendMessage(ChatColor.YELLOW + "Digger: " + ChatColor.GREEN + BasicSkill.brokenBlocksShovel(p) + " of " + Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Digger.BrokenBlocksNeeded") + " blocks mined with shovel");
		sender.sendMessage(ChatColor.YELLOW + "Warrior: " + ChatColor.GREEN + BasicSkill.mobsKilled(p) + " of " + Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Warrior.KillsNeeded") + " mobs killed with sword");
		sender.sendMessage(ChatColor.YELLOW + "Builder: " + ChatColor.GREEN + BasicSkill.placedBlocks(p) + " of " + Utilities.getPlugin().getConfig().getInt("Utilities.Abilities.Builder.PlacedBlocksNeeded") + " blocks placed");
	}
}
