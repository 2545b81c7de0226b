/*
 * Tests of trash cans made of a hopper with a wall sign on its north side. trashCan() builds one
 * and fires the sign's change event with the given text. saved() reads the Trash list of
 * blocks.yml, whose entries are the sign's world:x:y:z. The tests check the player's messages, the
 * hopper being emptied over ticks, and the entry leaving the list when the sign is broken or
 * disappears.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Hopper;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Trash cans, from the first start on. */
class TrashCanTest extends ServerTest {

	/** A hopper at x, with a wall sign on its north side written by the player. */
	static Block trashCan(Player p, int x, String line) {
		world.getBlockAt(x, 64, 0).setType(Material.HOPPER);
		Block sign = world.getBlockAt(x, 64, -1);
		sign.setType(Material.WALL_SIGN);
		sign.setData((byte) 2);
		String[] lines = { "", line, "", "" };
		// The event fires before the text is stored on the sign, so the plugin can read it only
		// from the event's lines.
		call(new SignChangeEvent(sign, p, lines));
		Sign state = (Sign) sign.getState();
		state.setLine(1, line);
		state.update();
		return sign;
	}

	static List<String> saved() {
		return file("plugins/Utilities/Data/blocks.yml").getStringList("Trash");
	}

	@Test
	void emptiesItsHopperUntilTheSignIsBroken() {
		Player p = player("Tom", 0, 64, 3);
		Block sign = trashCan(p, 0, "Trash");
		// Creating the can sends exactly one message.
		assertEquals(List.of("Created Trashcan"), p.getMessages());
		assertTrue(saved().contains("world:0:64:-1"));

		Hopper hopper = (Hopper) world.getBlockAt(0, 64, 0).getState();
		hopper.getInventory().addItem(new ItemStack(Material.DIRT, 10));
		// After 50 ticks the hopper's first slot is empty, so the 10 dirt were removed.
		ticks(50);
		assertNull(hopper.getInventory().getItem(0));

		call(new BlockBreakEvent(sign, p));
		assertEquals("Destroyed Trashcan", p.getMessages().get(1));
		assertFalse(saved().contains("world:0:64:-1"));
	}

	@Test
	void noCanWithoutTrashAndNoEntryOnceTheSignIsGone() {
		Player p = player("Ann", 0, 64, 3);
		// With "bin" no message comes. Below, lowercase "trash" is saved, so the text match
		// ignores case.
		trashCan(p, 5, "bin");
		assertTrue(p.getMessages().isEmpty());

		Block sign = trashCan(p, 9, "trash");
		assertTrue(saved().contains("world:9:64:-1"));
		// The sign is removed without any event. The entry is still gone after 50 ticks, so the
		// plugin rechecks its stored signs over time.
		sign.setType(Material.AIR);
		ticks(50);
		assertFalse(saved().contains("world:9:64:-1"));
	}
}
