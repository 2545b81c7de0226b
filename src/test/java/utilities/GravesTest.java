/*
 * Kills players by firing PlayerDeathEvent with their main-inventory stacks as drops. It then
 * checks the grave blocks built at the death spot, the entry saved in Data/InvSave.yml, and what
 * breaking a grave block gives back. The entry is keyed by world name and block coordinates,
 * Grave.world-5-70-5 here; it exists after the death and is gone after the break. A third test
 * covers the keepInventory rule in the end world.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** A grave keeps a dead player's items and experience until it is broken. */
class GravesTest extends ServerTest {

	/**
	 * Only slots 0 to 35 go into the drops, so worn armour is not among them.
	 */
	static PlayerDeathEvent die(Player p) {
		List<ItemStack> drops = new ArrayList<>();
		for (int i = 0; i < 36; i++) {
			if (p.getInventory().getItem(i) != null) drops.add(p.getInventory().getItem(i));
		}
		return call(new PlayerDeathEvent(p, drops, p.getTotalExperience()));
	}

	@Test
	void aDeathBuildsAGraveThatBreakingEmpties() {
		// Yaw 10 is the way the player looks.
		Player p = server.addPlayer("Gus", new Location(world, 5.5, 70, 5.5, 10, 0));
		p.getInventory().setItem(0, new ItemStack(Material.DIAMOND, 5));
		p.getInventory().setItem(35, new ItemStack(Material.ARROW, 12));
		p.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		p.setTotalExperience(30);

		PlayerDeathEvent death = die(p);
		// The drops and experience are cleared, so nothing falls to the ground.
		assertTrue(death.getDrops().isEmpty());
		assertEquals(0, death.getDroppedExp());
		assertEquals(Material.COBBLESTONE, world.getBlockAt(5, 70, 5).getType());
		assertEquals(Material.COBBLE_WALL, world.getBlockAt(5, 71, 5).getType());
		// The sign stands one block south of the base, at z + 1, with data 3.
		Block sign = world.getBlockAt(5, 70, 6);
		assertEquals(3, sign.getData());
		assertEquals("R.I.P", ((Sign) sign.getState()).getLine(1));
		assertEquals("Gus", ((Sign) sign.getState()).getLine(2));
		// A rose on dirt sits two blocks south.
		assertEquals(Material.DIRT, world.getBlockAt(5, 69, 7).getType());
		assertEquals(Material.RED_ROSE, world.getBlockAt(5, 70, 7).getType());
		YamlConfiguration saved = file("plugins/Utilities/Data/InvSave.yml");
		assertEquals(30, saved.getInt("Grave.world-5-70-5.SaveExp"));
		// The helmet, absent from the event's drops, is saved under index 37, so the plug-in reads
		// the armour itself.
		assertEquals(Material.DIAMOND_HELMET, saved.getItemStack("Grave.world-5-70-5.InvSave.37").getType());

		// Breaking the wall on top of the base empties the grave.
		call(new BlockBreakEvent(world.getBlockAt(5, 71, 5), p));
		List<Material> dropped = new ArrayList<>();
		for (ItemStack s : drops(world)) dropped.add(s.getType());
		// The drops come back as inventory slots in order, then the armour.
		assertEquals(List.of(Material.DIAMOND, Material.ARROW, Material.DIAMOND_HELMET), dropped);
		assertTrue(world.getEntities().stream().anyMatch(e -> e instanceof ExperienceOrb && ((ExperienceOrb) e).getExperience() == 30));
		assertEquals(Material.AIR, world.getBlockAt(5, 70, 5).getType());
		assertEquals(Material.AIR, sign.getType());
		// The dirt under the rose turns back into grass.
		assertEquals(Material.GRASS, world.getBlockAt(5, 69, 7).getType());
		assertNull(file("plugins/Utilities/Data/InvSave.yml").get("Grave.world-5-70-5"));
	}

	@Test
	void aGraveStaysWithinTheWorldsHeightAndFacesTheWayThePlayerLooked() {
		// A death at y −10 raises the grave to y 1. Looking along yaw 90 puts the sign at x − 1
		// with data 4.
		Player p = server.addPlayer("Ivy", new Location(world, 20.5, -10, 20.5, 90, 0));
		die(p);
		assertEquals(Material.COBBLESTONE, world.getBlockAt(20, 1, 20).getType());
		assertEquals(4, world.getBlockAt(19, 1, 20).getData());
		// Breaking the base block also clears the wall above it.
		call(new BlockBreakEvent(world.getBlockAt(20, 1, 20), p));
		assertEquals(Material.AIR, world.getBlockAt(20, 2, 20).getType());
	}

	@Test
	void keepInventoryIsSwitchedOffWithAWarning() {
		org.bukkit.World end = server.getWorld("world_the_end");
		// With keepInventory on, the plug-in turns the rule off, warns the player, and builds no
		// grave for this death.
		end.setGameRuleValue("keepInventory", "true");
		Player p = server.addPlayer("Joe", new Location(end, 0.5, 60, 0.5));
		die(p);
		assertEquals("false", end.getGameRuleValue("keepInventory"));
		assertTrue(p.getMessages().get(0).startsWith("\u00a7cBe aware next time you die you will lose your items."));
		assertEquals(Material.AIR, end.getBlockAt(0, 60, 0).getType());
	}
}
