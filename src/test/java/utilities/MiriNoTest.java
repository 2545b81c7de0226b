/*
 * Builds the dragon altar around an egg in the end world block by block, then right-clicks the egg
 * with a nether star. It checks that the plug-in demands an ender chest filled as the config
 * lists, empties it, rebuilds the area and summons the dragon with crystals. A second test kills a
 * dragon and checks the dropEgg switch. Both tests work in world_the_end.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The dragon altar in the end, on the first start, and the dragon's egg. */
class MiriNoTest extends ServerTest {

	/**
	 * Offsets are relative to the egg block.
	 */
	static void set(Block egg, int x, int y, int z, Material type) {
		egg.getRelative(x, y, z).setType(type);
	}

	/** The altar as MiriNo.altar and MiriNo.corner check it, around the egg. */
	static Block altar(World w) {
		// The egg sits at 0, 70, 0, with an ender chest under it and obsidian under that.
		Block egg = w.getBlockAt(0, 70, 0);
		egg.setType(Material.DRAGON_EGG);
		set(egg, 0, -1, 0, Material.ENDER_CHEST);
		set(egg, 0, -2, 0, Material.OBSIDIAN);
		// On each of the four sides: obsidian two below, quartz stairs one below, and stairs two
		// blocks out at two below.
		for (int[] d : new int[][] { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } }) {
			set(egg, d[0], -2, d[1], Material.OBSIDIAN);
			set(egg, d[0], -1, d[1], Material.QUARTZ_STAIRS);
			set(egg, 2 * d[0], -2, 2 * d[1], Material.QUARTZ_STAIRS);
		}
		// On each diagonal corner: a bookshelf level with the egg and quartz blocks with data 2 at
		// one and two below. There are two columns of obsidian, beacon, glass and glowstone, at
		// three out from y −2 and at four out from y −1, the latter over an extra obsidian at −2.
		for (int[] c : new int[][] { { 1, 1 }, { 1, -1 }, { -1, 1 }, { -1, -1 } }) {
			int x = c[0], z = c[1];
			set(egg, x, 0, z, Material.BOOKSHELF);
			for (int y = -2; y < 0; y++) {
				set(egg, x, y, z, Material.QUARTZ_BLOCK);
				egg.getRelative(x, y, z).setData((byte) 2);
			}
			Material[] column = { Material.OBSIDIAN, Material.BEACON, Material.GLASS, Material.GLOWSTONE };
			for (int i = 0; i < 4; i++) set(egg, 3 * x, i - 2, 3 * z, column[i]);
			set(egg, 4 * x, -2, 4 * z, Material.OBSIDIAN);
			for (int i = 0; i < 4; i++) set(egg, 4 * x, i - 1, 4 * z, column[i]);
		}
		return egg;
	}

	static long count(World w, EntityType type) {
		return w.getEntities().stream().filter(e -> e.getType() == type).count();
	}

	@Test
	void theAltarWithTheRightEnderChestCallsTheDragon() {
		World end = server.getWorld("world_the_end");
		Block egg = altar(end);
		Player p = server.addPlayer("Mia", new Location(end, 0.5, 71, 3.5));
		ItemStack star = new ItemStack(Material.NETHER_STAR);

		// With an empty ender chest the click is cancelled, a message asks the player to check it,
		// and the altar stays as built.
		PlayerInteractEvent wrong = call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, star, egg, null));
		assertTrue(wrong.isCancelled());
		assertEquals("\u00a7cPlease check your Enderchest-Inventory!", p.getMessages().get(0));
		assertEquals(Material.ENDER_CHEST, egg.getRelative(0, -1, 0).getType());

		// Fills all 27 ender-chest slots with the materials named under
		// Utilities.MiriNo.EnderChestInventory.0 to .26.
		for (int i = 0; i < 27; i++) {
			String name = plugin.getConfig().getString("Utilities.MiriNo.EnderChestInventory." + i);
			p.getEnderChest().setItem(i, new ItemStack(Material.getMaterial(name)));
		}
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, star, egg, null));
		// Every slot is emptied, and the checks below sample the rebuilt area, from just under the
		// egg out to 16 blocks away.
		for (int i = 0; i < 27; i++) assertNull(p.getEnderChest().getItem(i));
		assertEquals(Material.OBSIDIAN, egg.getRelative(0, -1, 0).getType());
		assertEquals(Material.COBBLESTONE_STAIRS, egg.getRelative(0, -2, 2).getType());
		assertEquals(3, egg.getRelative(0, -2, 2).getData());
		assertEquals(Material.COBBLE_WALL, egg.getRelative(1, 0, -1).getType());
		assertEquals(Material.AIR, egg.getRelative(4, 0, 4).getType());
		assertEquals(Material.BEDROCK, egg.getRelative(-12, 16, 12).getType());
		assertEquals(Material.OBSIDIAN, egg.getRelative(16, -12, 1).getType());
		// Eight crystals, one dragon at y 80 and one lightning strike appear.
		assertEquals(8, count(end, EntityType.ENDER_CRYSTAL));
		Entity dragon = end.getEntities().stream().filter(e -> e.getType() == EntityType.ENDER_DRAGON).findFirst().get();
		assertEquals(80, dragon.getLocation().getY());
		assertEquals(1, count(end, EntityType.LIGHTNING));
	}

	@Test
	void aDyingDragonDropsItsEggOnlyWhenDropEggIsOn() {
		World end = server.getWorld("world_the_end");
		LivingEntity dragon = (LivingEntity) end.spawnEntity(new Location(end, 50, 80, 50), EntityType.ENDER_DRAGON);
		// With dropEgg not switched on, a dying dragon drops nothing.
		call(new EntityDeathEvent(dragon, new ArrayList<>(), 0));
		assertTrue(drops(end).isEmpty());
		// The switch is set on the loaded config in memory, and the next death drops the egg.
		plugin.getConfig().set("Utilities.MiriNo.dropEgg", true);
		call(new EntityDeathEvent(dragon, new ArrayList<>(), 0));
		assertEquals(Material.DRAGON_EGG, drops(end).get(0).getType());
	}
}
