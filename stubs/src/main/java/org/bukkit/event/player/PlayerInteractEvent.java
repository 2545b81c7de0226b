/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;

/** A click of a player, with what he held and, if any, the block and face clicked. */
public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
	private final Action action;
	private final ItemStack item;
	private final Block block;
	private final BlockFace face;
	private boolean cancelled;

	public PlayerInteractEvent(Player player, Action action, ItemStack item, Block block, BlockFace face) {
		super(player);
		this.action = action;
		this.item = item;
		this.block = block;
		this.face = face;
	}

	public Action getAction() { return action; }
	public boolean hasItem() { return item != null; }
	public ItemStack getItem() { return item; }
	public boolean hasBlock() { return block != null; }
	public Block getClickedBlock() { return block; }
	public BlockFace getBlockFace() { return face; }
	@Override
	public boolean isCancelled() { return cancelled; }
	@Override
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
