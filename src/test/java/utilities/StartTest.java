/*
 * Checks the first start on an empty server folder: default config files written, 11 recipes added
 * with the WitherAxe last, and a plain six-line help for the console.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.Test;

/** The start on a clean server folder. */
class StartTest extends ServerTest {

	@Test
	void writesDefaultsAddsRecipesAndAnswersTheCommand() {
		assertEquals(50, file("plugins/Utilities/config.yml").getInt("Utilities.Abilities.Timber.Range"));
		assertEquals("OBSIDIAN", file("plugins/Utilities/config.yml").getString("Utilities.MiriNo.EnderChestInventory.0"));
		assertEquals("WitherSword", file("plugins/Utilities/WitherArmorConfig.yml").getString("Utilities.WitherArmor.Sword.Name"));

		List<ShapedRecipe> recipes = server.getRecipes();
		assertEquals(11, recipes.size());
		assertEquals(Material.DIAMOND_AXE, recipes.get(10).getResult().getType());
		assertEquals("WitherAxe", recipes.get(10).getResult().getItemMeta().getDisplayName());

		run(server.getConsoleSender(), "utilities");
		// The console gets the title without colour codes, unlike a player in CommandsTest.
		assertEquals("Utilities:", server.getConsoleSender().getMessages().get(0));
		assertEquals(6, server.getConsoleSender().getMessages().size());
	}
}
