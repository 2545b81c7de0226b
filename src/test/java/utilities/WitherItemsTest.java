/*
 * Tests of the wither items' recipes, potion effects and enchantment switch. before() writes an
 * armor config that turns off helmet crafting and the axe's switch. give() hands out an item by
 * console command, and sneakClick() fires a right click in the air. The tests then check what the
 * running plugin did with that config.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** Recipes, effects and the enchantment switch, with an armor config set by the owner. */
class WitherItemsTest extends ServerTest {

	@Override
	protected void before() {
		write("plugins/Utilities/WitherArmorConfig.yml", "Utilities:\n  WitherArmor:\n"
				+ "    Helmet:\n      crafting:\n        enable: false\n"
				+ "    Axe:\n      EnchantmentSwitch:\n        enable: false\n");
	}

	static ItemStack give(String type) {
		// The command names the player Giver, so each test that uses this first adds a player by
		// that name. The item is read back as the newest drop in the world.
		run(server.getConsoleSender(), "utilities WitherArmor Giver " + type);
		return drops(world).get(drops(world).size() - 1);
	}

	static void sneakClick(Player p) {
		call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR, p.getItemInHand(), null, null));
	}

	@Test
	void recipesOnlyForItemsWhoseCraftingIsOn() {
		// Ten recipes remain with the helmet's crafting off, and the loop confirms that none of
		// them makes a diamond helmet.
		assertEquals(10, server.getRecipes().size());
		for (ShapedRecipe r : server.getRecipes()) {
			assertFalse(r.getResult().getType() == Material.DIAMOND_HELMET);
		}
		// Index 3 relies on the order in which the plugin adds its recipes.
		ShapedRecipe sword = server.getRecipes().get(3);
		assertEquals("WitherSword", sword.getResult().getItemMeta().getDisplayName());
		assertEquals(Map.of('S', Material.NETHER_STAR, 'D', Material.DIAMOND), sword.getIngredientMap());
	}

	@Test
	void heldAndWornItemsGiveTheirEffectsFromTheFirstStart() {
		player("Giver", 0, 64, 0);
		Player p = player("Wes", 0, 64, 0);
		p.getInventory().setItemInHand(give("Sword"));
		p.getInventory().setHelmet(give("Helmet"));
		Player plain = player("Pat", 0, 64, 0);
		plain.getInventory().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));

		// After 100 ticks the sword gives Strength with amplifier 3 and 200 ticks left, and the
		// helmet gives Water Breathing. A plain diamond sword gives nothing, so only the given
		// items count.
		ticks(100);
		Map<PotionEffectType, PotionEffect> effects = p.getActivePotionEffects().stream()
				.collect(Collectors.toMap(PotionEffect::getType, e -> e));
		assertEquals(3, effects.get(PotionEffectType.INCREASE_DAMAGE).getAmplifier());
		assertEquals(200, effects.get(PotionEffectType.INCREASE_DAMAGE).getDuration());
		assertTrue(effects.containsKey(PotionEffectType.WATER_BREATHING));
		assertTrue(plain.getActivePotionEffects().isEmpty());
	}

	@Test
	void sneakingClickSwitchesEachToolByItsOwnKey() {
		player("Giver", 0, 64, 0);
		Player p = player("Sam", 0, 64, 0);
		p.setSneaking(true);
		p.getInventory().setItemInHand(give("Pickaxe"));
		// Each click toggles the pickaxe between Silk Touch 10 and Fortune 10. The sword's first
		// click removes Fire Aspect and the second restores it.
		sneakClick(p);
		assertEquals(10, p.getItemInHand().getEnchantments().get(Enchantment.SILK_TOUCH));
		assertFalse(p.getItemInHand().getEnchantments().containsKey(Enchantment.LOOT_BONUS_BLOCKS));
		sneakClick(p);
		assertEquals(10, p.getItemInHand().getEnchantments().get(Enchantment.LOOT_BONUS_BLOCKS));

		p.getInventory().setItemInHand(give("Sword"));
		sneakClick(p);
		assertFalse(p.getItemInHand().getEnchantments().containsKey(Enchantment.FIRE_ASPECT));
		sneakClick(p);
		assertEquals(10, p.getItemInHand().getEnchantments().get(Enchantment.FIRE_ASPECT));

		p.getInventory().setItemInHand(give("Axe"));
		sneakClick(p);
		// The axe's switch is off, so the click leaves Fortune on it.
		assertTrue(p.getItemInHand().getEnchantments().containsKey(Enchantment.LOOT_BONUS_BLOCKS));
	}
}
