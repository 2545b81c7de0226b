/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit;

import org.bukkit.block.BlockState;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

/** Static access to the one running server. */
public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static void setServer(Server running) {
		server = running;
	}

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}

	public static boolean addRecipe(ShapedRecipe recipe) {
		return server.addRecipe(recipe);
	}

	public static Inventory createInventory(BlockState holder, int size) {
		return new Inventory(holder, size, InventoryType.CHEST);
	}

	public static int broadcastMessage(String message) {
		return server.broadcastMessage(message);
	}
}
