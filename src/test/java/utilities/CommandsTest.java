/*
 * Drives the /utilities command through the server's dispatcher, with players and the console as
 * senders. It checks the reply lines each sender gets for help, config reload, skill stats, and
 * Wither gear handed out as a dropped item. Permissions are added to a player part-way through a
 * test, so each step first shows the denial and then the granted path. The config edit is saved to
 * the server folder on disk, so reload has to reread it.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** /utilities help, reload, stats and WitherArmor. */
class CommandsTest extends ServerTest {
	/**
	 * The reply every permission-guarded branch below sends when the permission is missing.
	 */
	static final String DENIED = "\u00a7cYou dont have the permission for this command";

	@Test
	void helpIsColouredForAPlayerAlsoForAnUnknownArgument() {
		Player p = player("Alex", 0, 64, 0);
		// An unknown argument falls back to the help: six lines, with a colour-coded title for a
		// player, where the console in StartTest gets a plain one.
		run(p, "utilities nonsense");
		assertEquals("\u00a7cUtilities:", p.getMessages().get(0));
		assertEquals(6, p.getMessages().size());
	}

	@Test
	void reloadNeedsThePermissionAndRereadsTheConfig() throws Exception {
		Player p = player("Bob", 0, 64, 0);
		run(p, "utilities reload");
		assertEquals(DENIED, last(p.getMessages()));

		// The edit is saved to disk before the reload, and the value 7 read back from
		// plugin.getConfig() shows the file was reread.
		YamlConfiguration edited = file("plugins/Utilities/config.yml");
		edited.set("Utilities.Abilities.Timber.BrokenBlocksNeeded", 7);
		edited.save(Path.of("plugins/Utilities/config.yml").toFile());
		p.addPermission("utilities.reload");
		run(p, "utilities reload");
		assertEquals("config reloaded", last(p.getMessages()));
		assertEquals(7, plugin.getConfig().getInt("Utilities.Abilities.Timber.BrokenBlocksNeeded"));
	}

	@Test
	void statsOfOneselfOthersAndTheUnknown() {
		Player steve = player("Steve", 0, 64, 0);
		Player carl = player("Carl", 0, 64, 0);
		steve.setStatistic(Statistic.USE_ITEM, Material.IRON_AXE, 12);
		steve.setStatistic(Statistic.MOB_KILLS, 30);
		steve.setStatistic(Statistic.USE_ITEM, Material.BOW, 10);
		// Six lines: Timber counts iron-axe uses and Archer counts bow uses, each against its
		// goal.
		run(steve, "utilities stats");
		List<String> lines = steve.getMessages();
		assertEquals(6, lines.size());
		assertTrue(lines.get(0).startsWith("\u00a7eTimber: \u00a7a12 of "), lines.get(0));
		assertEquals("\u00a7eArcher: \u00a7a10 of 5000 mobs shot with bow", lines.get(1));
		// The Warrior line reads 20 although 30 mob kills were set, so it is not the raw
		// statistic.
		assertEquals("\u00a7eWarrior: \u00a7a20 of 5000 mobs killed with sword", lines.get(4));

		// Asking for someone else's stats needs utilities.otherStats.
		run(carl, "utilities stats Steve");
		assertEquals(DENIED, last(carl.getMessages()));
		carl.addPermission("utilities.otherStats");
		run(carl, "utilities stats Steve");
		// Steve placed no blocks, so his last line, Builder, reads 0 of 20000.
		assertEquals("\u00a7eBuilder: \u00a7a0 of 20000 blocks placed", last(carl.getMessages()));
		run(carl, "utilities stats Nobody");
		assertEquals("Player Nobody cant be found", last(carl.getMessages()));

		ConsoleCommandSender console = server.getConsoleSender();
		// The console has no stats of its own, so without a player name it gets the usage line.
		run(console, "utilities stats");
		assertEquals("/utilities stats [player]", last(console.getMessages()));
	}

	@Test
	void witherArmorDropsTheItemAtTheEyes() {
		Player p = player("Dan", 10.5, 70, 10.5);
		run(p, "utilities WitherArmor Shovel");
		assertEquals(DENIED, last(p.getMessages()));
		p.addPermission("utilities.giveWitherArmor");
		// The Shovel is a diamond spade with a name, lore and Efficiency 10, dropped at the
		// player's eyes: feet at y 70 plus 1.62 gives 71.62 for the newest entity.
		run(p, "utilities WitherArmor Shovel");
		ItemStack shovel = drops(world).get(0);
		assertEquals(Material.DIAMOND_SPADE, shovel.getType());
		assertEquals("WitherShovel", shovel.getItemMeta().getDisplayName());
		assertEquals(List.of("+ Haste"), shovel.getItemMeta().getLore());
		assertEquals(10, shovel.getEnchantments().get(Enchantment.DIG_SPEED));
		assertEquals(71.62, world.getEntities().get(world.getEntities().size() - 1).getLocation().getY(), 1e-9);

		// Spade is not among the accepted names, so the usage line lists them.
		run(p, "utilities WitherArmor Spade");
		assertEquals("/utilities WitherArmor [player] <Axe:Bow:Pickaxe:Shovel:Sword:Helmet:Chestplate:Leggings:Boots>", last(p.getMessages()));
		run(p, "utilities WitherArmor Nobody Sword");
		assertEquals("Player Nobody cant be found", last(p.getMessages()));

		ConsoleCommandSender console = server.getConsoleSender();
		// The console must name a player, so a bare item name gets the usage line.
		run(console, "utilities WitherArmor Sword");
		assertEquals("/utilities WitherArmor [player] <Axe:Bow:Pickaxe:Shovel:Sword:Helmet:Chestplate:Leggings:Boots>",
				last(console.getMessages()));
		// With Dan named, the boots drop as the second item in the world.
		run(console, "utilities WitherArmor Dan Boots");
		assertEquals("WitherBoots", drops(world).get(1).getItemMeta().getDisplayName());
	}
}
