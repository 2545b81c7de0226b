/*
 * Tests the Archer and Warrior skills by firing events straight at the plug-in: bow shots, deaths
 * with a chosen damage cause, and melee hits. The bow-use statistic and the mob-kill statistic act
 * as skill progress. The tests set them just below or at 5000 to show where a skill turns on, then
 * read inventories, entity counts, health and messages. The helpers build every event on the
 * shared world, so the arrow counts add up across the steps of a test.
 */
package utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

/** Archer and Warrior. */
class CombatSkillsTest extends ServerTest {

	static LivingEntity zombie(double x, double y, double z) {
		return (LivingEntity) world.spawnEntity(new Location(world, x, y, z), EntityType.ZOMBIE);
	}

	/**
	 * Counts every arrow in the world, including those from earlier shots, so the assertions below
	 * are running totals.
	 */
	static long arrows() {
		return world.getEntities().stream().filter(e -> e instanceof Arrow).count();
	}

	/** The player shoots: the server has launched one arrow. */
	static void shoot(Player p) {
		// The arrow is spawned here first, as the server would do before firing the event, so the
		// plug-in only sees the event and this one arrow.
		Arrow arrow = world.spawn(p.getEyeLocation(), Arrow.class);
		arrow.setVelocity(new Vector(0, 0, 3));
		call(new EntityShootBowEvent(p, arrow));
	}

	/**
	 * Each call spawns a fresh zombie at the origin with the player as killer and the given last
	 * damage cause, which is what tells a bow kill from a melee kill.
	 */
	static void killBy(Player p, DamageCause cause) {
		LivingEntity victim = zombie(0, 64, 0);
		victim.setKiller(p);
		victim.setLastDamageCause(new EntityDamageEvent(victim, cause, 5));
		call(new EntityDeathEvent(victim, new ArrayList<>(), 5));
	}

	@Test
	void archerShootsNineArrowsForNineFromTheInventory() {
		Player p = player("Ari", 0, 64, 0);
		// Sneaking with a bow in hand and 5000 bow uses is the setup for the volley.
		p.setSneaking(true);
		p.getInventory().setItemInHand(new ItemStack(Material.BOW));
		p.getInventory().setItem(1, new ItemStack(Material.ARROW, 4));
		p.getInventory().setItem(2, new ItemStack(Material.ARROW, 10));
		p.setStatistic(Statistic.USE_ITEM, Material.BOW, 5000);
		shoot(p);
		// One shot leaves nine arrows in the world, and nine were taken: all 4 from slot 1, which
		// empties to null, and 5 of the 10 in slot 2, which leaves 5.
		assertEquals(9, arrows());
		assertNull(p.getInventory().getItem(1));
		assertEquals(5, p.getInventory().getItem(2).getAmount());

		// Only 5 arrows are left, fewer than the nine needed, so the shot stays single and the
		// total rises by one, from 9 to 10.
		shoot(p);
		assertEquals(10, arrows());
		// Slot 1 is refilled to 64 but bow uses drop to 10, below 5000, so again only the spawned
		// arrow appears (11).
		p.getInventory().setItem(1, new ItemStack(Material.ARROW, 64));
		p.setStatistic(Statistic.USE_ITEM, Material.BOW, 10);
		shoot(p);
		assertEquals(11, arrows());
		// In creative mode the volley comes even with 10 bow uses: 11 + 9 = 20, and slot 1 keeps
		// all 64 arrows.
		p.setGameMode(GameMode.CREATIVE);
		shoot(p);
		assertEquals(20, arrows());
		assertEquals(64, p.getInventory().getItem(1).getAmount());
	}

	@Test
	void aProjectileKillCountsOutsideCreativeAndTeachesAtTheThreshold() {
		Player p = player("Bea", 0, 64, 0);
		p.setStatistic(Statistic.USE_ITEM, Material.BOW, 4999);
		// A melee kill leaves the bow statistic alone.
		killBy(p, DamageCause.ENTITY_ATTACK);
		assertEquals(4999, p.getStatistic(Statistic.USE_ITEM, Material.BOW));
		// A projectile kill raises it from 4999 to 5000, and reaching 5000 sends the learned
		// message as the player's first message.
		killBy(p, DamageCause.PROJECTILE);
		assertEquals(5000, p.getStatistic(Statistic.USE_ITEM, Material.BOW));
		assertEquals("\u00a7aYou learned the Archer-Skill", p.getMessages().get(0));
		p.setGameMode(GameMode.CREATIVE);
		// In creative mode a projectile kill does not count, so the statistic stays at 5000.
		killBy(p, DamageCause.PROJECTILE);
		assertEquals(5000, p.getStatistic(Statistic.USE_ITEM, Material.BOW));
	}

	@Test
	void warriorHitsTheOthersAroundTheStruckOne() {
		Player p = player("War", 300, 64, 297);
		p.getInventory().setItemInHand(new ItemStack(Material.IRON_SWORD));
		p.setStatistic(Statistic.MOB_KILLS, 5000);
		// The struck zombie is 3 blocks from the player along z.
		LivingEntity struck = zombie(300, 64, 300);
		LivingEntity near = zombie(303, 65, 296);
		LivingEntity far = zombie(300, 64, 306);
		LivingEntity high = zombie(300, 67, 300);
		// The event only carries 10 damage and nothing here applies it to the struck zombie, so
		// any health change comes from the plug-in.
		call(new EntityDamageByEntityEvent(p, struck, DamageCause.ENTITY_ATTACK, 10));
		// The zombie 3 and 4 blocks off sideways (5 in a straight line) and 1 up loses 5 health.
		// The one 6 blocks away, the one 3 blocks straight above, the struck one and the player
		// keep 20.
		assertEquals(15, near.getHealth());
		assertEquals(20, struck.getHealth());
		assertEquals(20, far.getHealth());
		assertEquals(20, high.getHealth());
		assertEquals(20, p.getHealth());

		// At 4999 kills there is no splash, so the near zombie stays at 15.
		p.setStatistic(Statistic.MOB_KILLS, 4999);
		call(new EntityDamageByEntityEvent(p, struck, DamageCause.ENTITY_ATTACK, 10));
		assertEquals(15, near.getHealth());
	}

	@Test
	void aCreativeKillDoesNotCountAndTheMessageComesOneShort() {
		Player p = player("Kim", 0, 64, 0);
		p.setGameMode(GameMode.CREATIVE);
		p.setStatistic(Statistic.MOB_KILLS, 10);
		killBy(p, DamageCause.ENTITY_ATTACK);
		// A creative kill lowers the mob-kill statistic by one, from 10 to 9.
		assertEquals(9, p.getStatistic(Statistic.MOB_KILLS));
		p.setGameMode(GameMode.SURVIVAL);
		p.setStatistic(Statistic.MOB_KILLS, 4999);
		// At 4999 kills, a survival kill brings the Warrior message.
		killBy(p, DamageCause.ENTITY_ATTACK);
		assertTrue(p.getMessages().contains("\u00a7aYou learned the Warrior-Skill"));
	}
}
