/*
 * Tests of the plugin's Timber, Miner, Digger and Builder skills. Each test sets any config it
 * needs and builds a player with worker(), who holds a tool with a set use count and sneaks. It
 * lays blocks with row() or setType and fires an event. It then checks block types with at(),
 * dropped items or the player's messages.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** Timber, Miner, Digger and Builder. */
class ToolSkillsTest extends ServerTest {

	/**
	 * Tests that need a standing player turn sneaking off after this call.
	 */
	static Player worker(String name, Material tool, int uses) {
		Player p = player(name, 0, 64, 0);
		p.getInventory().setItemInHand(new ItemStack(tool));
		// The tests pick counts on either side of each skill's threshold, such as 20000 against
		// 19999 for the pickaxe.
		p.setStatistic(Statistic.USE_ITEM, tool, uses);
		p.setSneaking(true);
		return p;
	}

	/** A row of blocks from x0 along x, at y 64, z. */
	static Block row(int x0, int z, int length, Material type) {
		// This fills x0 to x0+length-1 and returns the first block, which the tests break. For
		// example, row(0, 20, 6, …) sets x 0 to 5.
		for (int x = x0; x < x0 + length; x++) world.getBlockAt(x, 64, z).setType(type);
		return world.getBlockAt(x0, 64, z);
	}

	static Material at(int x, int y, int z) {
		return world.getBlockAt(x, y, z).getType();
	}

	@Test
	void timberFellsTheConnectedLogsWithinRange() {
		// With range 3 and a trunk from y 64 to 69, breaking y 64 fells y 64 to 66 and leaves y
		// 67.
		plugin.getConfig().set("Utilities.Abilities.Timber.Range", 3);
		Player p = worker("Tim", Material.IRON_AXE, 10000);
		for (int y = 64; y < 70; y++) world.getBlockAt(0, y, 0).setType(Material.LOG);
		world.getBlockAt(1, 65, 1).setType(Material.LOG);
		world.getBlockAt(-1, 65, 0).setType(Material.LOG);
		// Data 1 makes this log differ from the trunk, and the assertion below shows it is left
		// standing.
		world.getBlockAt(-1, 65, 0).setData((byte) 1);
		call(new BlockBreakEvent(world.getBlockAt(0, 64, 0), p));
		assertEquals(Material.AIR, at(0, 66, 0));
		assertEquals(Material.AIR, at(1, 65, 1));
		assertEquals(Material.LOG, at(0, 67, 0));
		assertEquals(Material.LOG, at(-1, 65, 0));
		// The four logs are the trunk at y 64, 65 and 66 plus the diagonal log at (1, 65, 1).
		assertEquals(4, drops(world).stream().filter(s -> s.getType() == Material.LOG).count());
	}

	@Test
	void minerStopsAtMaxBlocksAndSpeaksOneShortOfTheThreshold() {
		// With a limit of 3 on a six-block row, x 0 to 2 are cleared and x 3 stays.
		plugin.getConfig().set("Utilities.Abilities.Miner.maxBlocks", 3);
		Player p = worker("Max", Material.STONE_PICKAXE, 20000);
		call(new BlockBreakEvent(row(0, 20, 6, Material.STONE), p));
		assertEquals(Material.AIR, at(2, 64, 20));
		assertEquals(Material.STONE, at(3, 64, 20));

		// With one use fewer than Max, the player gets the learned message as his first message,
		// and the second block is not broken.
		Player q = worker("Min", Material.STONE_PICKAXE, 19999);
		call(new BlockBreakEvent(row(0, 30, 2, Material.STONE), q));
		assertEquals("\u00a7aYou learned the Miner-Skill", q.getMessages().get(0));
		assertEquals(Material.STONE, at(1, 64, 30));
	}

	@Test
	void diggerNeedsSneakingTheThresholdAndAMinableBlock() {
		// No limit is set here, and four of the six dirt blocks, x 0 to 3, are cleared.
		Player p = worker("Dig", Material.GOLD_SPADE, 10000);
		call(new BlockBreakEvent(row(0, 40, 6, Material.DIRT), p));
		assertEquals(Material.AIR, at(3, 64, 40));
		assertEquals(Material.DIRT, at(4, 64, 40));

		// Three cases must not dig: stone under a spade, a standing player, and 9000 uses. Each is
		// checked at x 1 of its own row.
		call(new BlockBreakEvent(row(0, 41, 2, Material.STONE), p));
		p.setSneaking(false);
		call(new BlockBreakEvent(row(0, 42, 2, Material.SAND), p));
		Player q = worker("Ned", Material.GOLD_SPADE, 9000);
		call(new BlockBreakEvent(row(0, 43, 2, Material.SAND), q));
		assertEquals(Material.STONE, at(1, 64, 41));
		assertEquals(Material.SAND, at(1, 64, 42));
		assertEquals(Material.SAND, at(1, 64, 43));
	}

	@Test
	void builderLaysALayerPayingOneItemABlock() {
		Player p = worker("Bob", Material.BLAZE_ROD, 0);
		p.setSneaking(false);
		p.setStatistic(Statistic.USE_ITEM, Material.STONE, 20000);
		p.getInventory().setItem(1, new ItemStack(Material.STONE, 5));
		// This builds a 3×3 stone floor at y 64, from x 100 to 102 and z 100 to 102.
		for (int z = 100; z < 103; z++) row(100, z, 3, Material.STONE);
		call(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, p.getItemInHand(), world.getBlockAt(101, 64, 101), BlockFace.UP));
		int laid = 0;
		for (int x = 100; x < 103; x++) {
			for (int z = 100; z < 103; z++) laid += at(x, 65, z) == Material.STONE ? 1 : 0;
		}
		// Only 5 of the 9 places above the floor get stone, one for each item in slot 1, which is
		// then empty.
		assertEquals(5, laid);
		assertNull(p.getInventory().getItem(1));

		// Slot 1 is already empty, so this shows that creative mode lays blocks without paying
		// items. Facing NORTH from z 100 fills z 99.
		p.setGameMode(GameMode.CREATIVE);
		row(110, 100, 3, Material.STONE);
		call(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, p.getItemInHand(), world.getBlockAt(110, 64, 100), BlockFace.NORTH));
		assertEquals(Material.STONE, at(112, 64, 99));

		p.setStatistic(Statistic.USE_ITEM, Material.STONE, 19999);
		call(new BlockPlaceEvent(world.getBlockAt(110, 64, 100), p));
		// The learned message is the first one, so the Builder actions above sent no message.
		assertEquals("\u00a7aYou learned the Builder-Skill", p.getMessages().get(0));
	}
}
