/*
 * Prepares a server folder through the before() hook, which ServerTest runs ahead of creating the
 * server. The folder holds a blocks.yml, two older data files, and a config that turns the trash
 * can off. One test checks that the start merged the old entries into blocks.yml and deleted the
 * old files. The other builds a trash can and feeds its hopper to show nothing happens while the
 * feature is off.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Hopper;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The start merges the old data files into Data/blocks.yml; a switched-off feature does nothing. */
class OldDataAndSwitchesTest extends ServerTest {

	@Override
	protected void before() {
		// Entries are world:x:y:z, with an ID added for tesseracts.
		write("plugins/Utilities/Data/blocks.yml", "Trash:\n- world:1:64:1\n");
		write("plugins/Utilities/Data/Tesseracts.yml", "Send:\n- world:5:64:5:a\nGet:\n- world:7:64:7:a\n");
		write("plugins/Utilities/Data/Trashcans.yml", "Trash:\n- world:0:64:-1\n");
		write("plugins/Utilities/config.yml", "Utilities:\n  Trashcan:\n    enable: false\n");
	}

	@Test
	void oldFilesAreMergedAndDeleted() {
		// The entry already in blocks.yml comes first and the one from Trashcans.yml is appended
		// after it.
		assertEquals(List.of("world:1:64:1", "world:0:64:-1"), file("plugins/Utilities/Data/blocks.yml").getStringList("Trash"));
		assertEquals(List.of("world:5:64:5:a"), file("plugins/Utilities/Data/blocks.yml").getStringList("Send"));
		assertEquals(List.of("world:7:64:7:a"), file("plugins/Utilities/Data/blocks.yml").getStringList("Get"));
		assertFalse(Files.exists(Path.of("plugins/Utilities/Data/Tesseracts.yml")));
		assertFalse(Files.exists(Path.of("plugins/Utilities/Data/Trashcans.yml")));
	}

	@Test
	void trashCansSwitchedOffNeitherMakeNorEmpty() {
		Player p = player("Owen", 0, 64, 3);
		TrashCanTest.trashCan(p, 0, "trash");
		// No message comes back for the attempt.
		assertTrue(p.getMessages().isEmpty());

		Hopper hopper = (Hopper) world.getBlockAt(0, 64, 0).getState();
		hopper.getInventory().addItem(new ItemStack(Material.DIRT, 10));
		// After 50 ticks all 10 dirt are still in the hopper.
		ticks(50);
		assertEquals(10, hopper.getInventory().getItem(0).getAmount());
	}
}
