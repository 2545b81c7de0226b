/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** A click of a player on a slot of an open inventory. */
public class InventoryClickEvent extends Event implements Cancellable {
	private final Player who;
	private final Inventory clicked;
	private final ItemStack current;
	private final boolean rightClick;
	private boolean cancelled;

	public InventoryClickEvent(Player who, Inventory clicked, ItemStack current, boolean rightClick) {
		this.who = who;
		this.clicked = clicked;
		this.current = current;
		this.rightClick = rightClick;
	}

	public Player getWhoClicked() { return who; }
	public Inventory getClickedInventory() { return clicked; }
	public ItemStack getCurrentItem() { return current; }
	public boolean isRightClick() { return rightClick; }
	@Override
	public boolean isCancelled() { return cancelled; }
	@Override
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
