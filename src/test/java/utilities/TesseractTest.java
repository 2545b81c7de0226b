/*
 * Builds tesseracts as a beacon with a chest above, a sender, or below, a receiver, placed by
 * firing BlockPlaceEvent. Each gets an ID from a right click in the beacon's inventory on an item
 * of that name. The plug-in stores each one as world:x:y:z:id under Send or Get in
 * Data/blocks.yml, which the tests read back from disk. Items move between matching IDs on the
 * server tick, checked in 50-tick steps. Tests also cover breaking, unnamed clicks, unmatched or
 * repeated IDs, chunk unloading and the enabled-worlds list.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Beacon;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.world.ChunkUnloadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/** Tesseracts, from the first start on. */
class TesseractTest extends ServerTest {

	/** A beacon at x, z with a chest above (dy 1) or below (dy -1), the beacon placed last. */
	static Block tesseract(Player p, int x, int z, int dy) {
		// The chest is set first so that it is already there when the beacon's place event is
		// fired.
		world.getBlockAt(x, 64 + dy, z).setType(Material.CHEST);
		Block beacon = world.getBlockAt(x, 64, z);
		beacon.setType(Material.BEACON);
		call(new BlockPlaceEvent(beacon, p));
		return beacon;
	}

	/** A right click in the beacon's inventory on an item named id, or unnamed. */
	static InventoryClickEvent address(Player p, Block beacon, String id) {
		// With a null id the diamond stays unnamed, which is how an ID is removed.
		ItemStack item = new ItemStack(Material.DIAMOND);
		if (id != null) {
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(id);
			item.setItemMeta(meta);
		}
		return call(new InventoryClickEvent(p, ((Beacon) beacon.getState()).getInventory(), item, true));
	}

	static List<String> saved(String type) {
		return file("plugins/Utilities/Data/blocks.yml").getStringList(type);
	}

	@Test
	void aSenderMovesOneStackPerRunToItsReceiver() {
		Player p = player("Tess", 0, 64, 0);
		Block sender = tesseract(p, 10, 10, 1);
		assertTrue(last(p.getMessages()).startsWith("\u00a7aSuccesfully created a sender"));
		Block receiver = tesseract(p, 20, 10, -1);
		assertTrue(last(p.getMessages()).startsWith("\u00a7aSuccesfully created a receiver"));
		// The click on the named item is cancelled.
		assertTrue(address(p, sender, "home").isCancelled());
		address(p, receiver, "home");
		assertEquals("\u00a7aadded ID", last(p.getMessages()));
		assertTrue(saved("Send").contains("world:10:64:10:home"));
		assertTrue(saved("Get").contains("world:20:64:10:home"));

		// The sender chest is the right half of a double chest; the left half's stacks stay.
		world.getBlockAt(9, 65, 10).setType(Material.CHEST);
		Chest left = (Chest) world.getBlockAt(9, 65, 10).getState();
		left.getBlockInventory().setItem(3, new ItemStack(Material.SAND, 9));
		Chest from = (Chest) world.getBlockAt(10, 65, 10).getState();
		from.getBlockInventory().setItem(3, new ItemStack(Material.COBBLESTONE, 20));
		from.getBlockInventory().setItem(7, new ItemStack(Material.DIRT, 5));
		Chest to = (Chest) world.getBlockAt(20, 63, 10).getState();
		ticks(50);
		// One run moves one stack: the 20 cobblestone from slot 3 land in the receiver's slot 0.
		// The 9 sand in the other half and the 5 dirt in slot 7 stay.
		assertEquals(20, to.getInventory().getItem(0).getAmount());
		assertNull(from.getBlockInventory().getItem(3));
		assertEquals(9, left.getBlockInventory().getItem(3).getAmount());
		assertEquals(5, from.getBlockInventory().getItem(7).getAmount());
		// The next 50 ticks move the dirt into the receiver's slot 1.
		ticks(50);
		assertEquals(Material.DIRT, to.getInventory().getItem(1).getType());

		// An unnamed click removes the receiver's ID and its Get entry.
		address(p, receiver, null);
		assertEquals("\u00a7cremoved ID", last(p.getMessages()));
		assertFalse(saved("Get").contains("world:20:64:10:home"));
		// A second sender at 10, 64, 100 is saved as world:10:64:100:far, whose text begins with
		// world:10:64:10.
		address(p, tesseract(p, 10, 100, 1), "far");
		// Breaking the chest above the first sender removes its Send entry.
		call(new BlockBreakEvent(world.getBlockAt(10, 65, 10), p));
		assertFalse(saved("Send").contains("world:10:64:10:home"));
		// Only the entries at the broken place go, not one whose text merely begins the same.
		assertTrue(saved("Send").contains("world:10:64:100:far"));
	}

	@Test
	void flamesWithoutAReceiverAndACloudWithTwo() {
		Player p = player("Nia", 0, 64, 0);
		// A sender whose ID no receiver has shows flames at y 66, one block above its chest at 65.
		address(p, tesseract(p, 30, 30, 1), "lost");
		ticks(50);
		Map.Entry<Effect, Location> flames = world.getEffects().get(world.getEffects().size() - 1);
		assertEquals(Effect.MOBSPAWNER_FLAMES, flames.getKey());
		assertEquals(66, flames.getValue().getY());

		// Two receivers under the same ID bring a thundercloud effect.
		address(p, tesseract(p, 40, 30, -1), "lost");
		address(p, tesseract(p, 50, 30, -1), "lost");
		ticks(50);
		assertTrue(world.getEffects().stream().anyMatch(e -> e.getKey() == Effect.VILLAGER_THUNDERCLOUD));
	}

	@Test
	void bothChestsOtherWorldsAndUnloadingChunks() {
		Player p = player("Ola", 0, 64, 0);
		// A chest both below and above the beacon is refused with a message.
		world.getBlockAt(60, 63, 60).setType(Material.CHEST);
		tesseract(p, 60, 60, 1);
		assertTrue(last(p.getMessages()).startsWith("\u00a7cA Tesseract cant be sender and receiver"));

		// Unloading chunk 3, 3, which holds the beacon at 60, 64, 60, is cancelled, while chunk 9,
		// 9, with nothing built, may unload.
		assertTrue(call(new ChunkUnloadEvent(world.getChunkAt(3, 3))).isCancelled());
		assertFalse(call(new ChunkUnloadEvent(world.getChunkAt(9, 9))).isCancelled());

		List<String> enabled = plugin.getConfig().getStringList("Utilities.Tesseracts.enabledWorlds");
		// With this world left out of the enabled list, neither placing nor naming sends any
		// message.
		plugin.getConfig().set("Utilities.Tesseracts.enabledWorlds", List.of("world_the_end"));
		int before = p.getMessages().size();
		tesseract(p, 70, 70, 1);
		address(p, world.getBlockAt(70, 64, 70), "far");
		assertEquals(before, p.getMessages().size());
		// The list is put back because the loaded config is shared by the tests of this class.
		plugin.getConfig().set("Utilities.Tesseracts.enabledWorlds", enabled);
	}
}
