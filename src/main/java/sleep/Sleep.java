/*
 * Tracks sleepers in a static counter; enter compares their share of online players with a
 * configured percentage and, when it is met, sets the sleeper's world time to 6000 after 60 ticks,
 * while leave decrements the counter.
 */
package sleep;

import main.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Sleep {

	public static int sleepers;

	/**
	 * Constructing any instance resets the shared static count to zero.
	 */
	public Sleep() {
		sleepers = 0;
	}

	public void enter(final Player p) {
		sleepers++;
		double perc = Utilities.getPlugin().getConfig().getInt("Utilities.Sleep.percantageOfPlayersSleeping");
		int players = Bukkit.getServer().getOnlinePlayers().length;
		// Integer division truncates, so 1 sleeper of 3 players gives 33, and a setting of 34 is
		// not met.
		if (perc <= (sleepers*100)/players) {
			Bukkit.broadcastMessage(ChatColor.GREEN+p.getDisplayName()+ChatColor.YELLOW+" has entered his Bed ("+ChatColor.GREEN+(sleepers*100)/players+"%"+ChatColor.YELLOW+"). Good night.");
			Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(Utilities.getPlugin(), new Runnable() {
				
				public void run() {
					p.getWorld().setTime(6000L);
				}
			}, 60L);
		} else {
			Bukkit.broadcastMessage(ChatColor.GREEN+p.getDisplayName()+ChatColor.YELLOW+" has entered his Bed ("+ChatColor.GREEN+(sleepers*100)/players+"%"+ChatColor.YELLOW+"). "+ChatColor.GREEN+perc+"%"+ChatColor.YELLOW+" needed.");
		}
	}

	public void leave() {
		sleepers--;
	}

}
