/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.event.enchantment;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

/** Someone enchants at a table for a cost in levels. */
public class EnchantItemEvent extends Event {
	private final Block table;
	private int cost;

	public EnchantItemEvent(Block table, int cost) {
		this.table = table;
		this.cost = cost;
	}

	public Block getEnchantBlock() { return table; }
	public int getExpLevelCost() { return cost; }
	public void setExpLevelCost(int cost) { this.cost = cost; }
}
