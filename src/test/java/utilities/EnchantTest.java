/*
 * Checks how the plug-in pays for enchanting with lapis taken from a chest above the table, or
 * below it, by firing EnchantItemEvent and reading back the level cost it leaves. Each chest has a
 * full stack of another ink-sack kind in slot 0 and lapis in slot 1, so the tests can see that
 * only the lapis is taken.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Lapis from a chest above the table, else below, pays 1, 2 or 3 levels. */
class EnchantTest extends ServerTest {

	/**
	 * Fills an existing or new chest of the given type at b; slot 1 holds the lapis count asked
	 * for.
	 */
	static Inventory chest(Block b, Material type, int lapis) {
		b.setType(type);
		Inventory inv = ((Chest) b.getState()).getInventory();
		inv.setItem(0, new ItemStack(Material.INK_SACK, 64, (short) 3));
		inv.setItem(1, new ItemStack(Material.INK_SACK, lapis, (short) 4));
		return inv;
	}

	static int enchant(Block table, int cost) {
		return call(new EnchantItemEvent(table, cost)).getExpLevelCost();
	}

	@Test
	void theCostDecidesTheLapisTaken() {
		Block table = world.getBlockAt(0, 64, 0);
		Inventory above = chest(table.getRelative(0, 1, 0), Material.CHEST, 7);
		// Costs 10, 11 and 30 become 1, 2 and 3 levels.
		assertEquals(1, enchant(table, 10));
		assertEquals(2, enchant(table, 11));
		assertEquals(3, enchant(table, 30));
		// They take 1, 2 and 3 lapis: 7 − 6 leaves 1, and the other ink-sack stack keeps all 64.
		assertEquals(1, above.getItem(1).getAmount());
		assertEquals(64, above.getItem(0).getAmount());

		// With 1 lapis left, the cost of 25 comes back unchanged and no lapis is taken.
		assertEquals(25, enchant(table, 25));
		assertEquals(1, above.getItem(1).getAmount());

		// A double chest whose lapis lies only in its second half pays with that lapis.
		Block other = world.getBlockAt(20, 64, 0);
		// The lapis chest sits one block east of the spot above the table.
		Inventory right = chest(other.getRelative(1, 1, 0), Material.CHEST, 5);
		// The half directly above the table is made an empty chest, joining the other into a
		// double chest.
		other.getRelative(0, 1, 0).setType(Material.CHEST);
		assertEquals(2, enchant(other, 15));
		// A cost of 15 becomes 2 levels, and 5 − 2 leaves 3 in the east half.
		assertEquals(3, right.getItem(1).getAmount());
	}

	@Test
	void theChestBelowServesWhenNoneIsAbove() {
		Block table = world.getBlockAt(10, 64, 0);
		Inventory below = chest(table.getRelative(0, -1, 0), Material.TRAPPED_CHEST, 2);
		// With no chest above, the trapped chest below pays: a cost of 20 becomes 2 levels, and
		// both lapis go, so slot 1 becomes null.
		assertEquals(2, enchant(table, 20));
		assertNull(below.getItem(1));
	}
}
