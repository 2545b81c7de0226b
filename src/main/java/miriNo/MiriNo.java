/*
 * Adds two behaviours to an End world. When configured, a dead ender dragon drops a dragon egg. A
 * player can also summon a new dragon by using a nether star on a dragon egg that sits on a built
 * altar: the block pattern around the egg is checked (corner handles each diagonal), then
 * enderchestinv checks the player's ender chest against the config. If both pass, the ender chest
 * is emptied and the altar is rebuilt in cobblestone. Eight obsidian pillars with bedrock tops and
 * crystals are raised, then a dragon and lightning are spawned.
 */
package miriNo;

import main.Utilities;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class MiriNo {

	@SuppressWarnings("deprecation")
	public void Dragondeath(EntityDeathEvent ev) {
		if (Utilities.getPlugin().getConfig().getBoolean("Utilities.MiriNo.dropEgg")) {
			if (ev.getEntityType().equals(EntityType.ENDER_DRAGON)) {
				ev.getEntity().getWorld().dropItem(ev.getEntity().getLocation(), new ItemStack(Material.DRAGON_EGG));
			}
		}
	}

	@SuppressWarnings("deprecation")
	public void altar(PlayerInteractEvent event) {
		Player p = event.getPlayer();
		// The End world is looked up by this fixed name, so the altar only works in a world named
		// exactly that.
		World w = Bukkit.getWorld("world_the_end");
		if (event.hasBlock() && event.getClickedBlock().getWorld().equals(w)) {
			if (event.hasItem() && event.getItem().getType().equals(Material.NETHER_STAR)
					&& event.getClickedBlock().getType().equals(Material.DRAGON_EGG)) {

				// Expected layout below the egg: an ender chest directly beneath, obsidian at -2
				// in a plus shape of radius 1, and quartz stairs on the four sides at -1 and at
				// distance 2 on the four axes at -2.
				Material b0 = event.getClickedBlock().getRelative(0, -1, 0).getType();
				Material b1 = event.getClickedBlock().getRelative(0, -2, 0).getType();
				Material b11 = event.getClickedBlock().getRelative(1, -2, 0).getType();
				Material b12 = event.getClickedBlock().getRelative(-1, -2, 0).getType();
				Material b13 = event.getClickedBlock().getRelative(0, -2, 1).getType();
				Material b14 = event.getClickedBlock().getRelative(0, -2, -1).getType();

				Material b21 = event.getClickedBlock().getRelative(0, -1, 1).getType();
				Material b22 = event.getClickedBlock().getRelative(0, -1, -1).getType();
				Material b23 = event.getClickedBlock().getRelative(1, -1, 0).getType();
				Material b24 = event.getClickedBlock().getRelative(-1, -1, 0).getType();

				Material b31 = event.getClickedBlock().getRelative(0, -2, 2).getType();
				Material b32 = event.getClickedBlock().getRelative(0, -2, -2).getType();
				Material b33 = event.getClickedBlock().getRelative(2, -2, 0).getType();
				Material b34 = event.getClickedBlock().getRelative(-2, -2, 0).getType();

				if (b0 == Material.ENDER_CHEST && b1 == Material.OBSIDIAN && b11 == Material.OBSIDIAN
						&& b12 == Material.OBSIDIAN && b13 == Material.OBSIDIAN && b14 == Material.OBSIDIAN) {
					if (b21 == Material.QUARTZ_STAIRS && b22 == Material.QUARTZ_STAIRS && b23 == Material.QUARTZ_STAIRS
							&& b24 == Material.QUARTZ_STAIRS && b31 == Material.QUARTZ_STAIRS
							&& b32 == Material.QUARTZ_STAIRS && b33 == Material.QUARTZ_STAIRS
							&& b34 == Material.QUARTZ_STAIRS) {
						if (corner(1, 1, event) && corner(1, -1, event) && corner(-1, 1, event)
								&& corner(-1, -1, event)) {
							// The interaction is cancelled as soon as the structure matches, even
							// if the ender chest check then fails.
							event.setCancelled(true);
							// The ender chest is cleared before any blocks change, so its contents
							// are the price of the summon.
							if (enderchestinv(p)) {
								p.getEnderChest().clear();
								obsidiancorner(1, 1, event);
								obsidiancorner(1, -1, event);
								obsidiancorner(-1, 1, event);
								obsidiancorner(-1, -1, event);
								obsidianaltar(event);
								obsidianpillar(16, 0, event);
								obsidianpillar(-16, 0, event);
								obsidianpillar(0, 16, event);
								obsidianpillar(0, -16, event);
								obsidianpillar(12, 12, event);
								obsidianpillar(12, -12, event);
								obsidianpillar(-12, 12, event);
								obsidianpillar(-12, -12, event);

								// The dragon appears ten blocks above the egg, and the lightning
								// strikes at the egg.
								w.spawnEntity(event.getClickedBlock().getLocation().add(0, 10, 0), EntityType.ENDER_DRAGON);
								w.spawnEntity(event.getClickedBlock().getLocation(), EntityType.LIGHTNING);
							} else {
								p.sendMessage("§cPlease check your Enderchest-Inventory!");
							}
						}
					}

				}
			}
		}
	}

	@SuppressWarnings("deprecation")
	public boolean corner(int x, int z, PlayerInteractEvent event) {
		byte b1 = event.getClickedBlock().getRelative(x, -1, z).getData();
		byte b2 = event.getClickedBlock().getRelative(x, -2, z).getData();
		
		Material b0 = event.getClickedBlock().getRelative(x, 0, z).getType();

		Material b11 = event.getClickedBlock().getRelative(x, -1, z).getType();
		Material b12 = event.getClickedBlock().getRelative(x, -2, z).getType();

		Material b21 = event.getClickedBlock().getRelative(3 * x, 1, 3 * z).getType();
		Material b22 = event.getClickedBlock().getRelative(3 * x, 0, 3 * z).getType();
		Material b23 = event.getClickedBlock().getRelative(3 * x, -1, 3 * z).getType();
		Material b24 = event.getClickedBlock().getRelative(3 * x, -2, 3 * z).getType();

		Material b31 = event.getClickedBlock().getRelative(4 * x, 2, 4 * z).getType();
		Material b32 = event.getClickedBlock().getRelative(4 * x, 1, 4 * z).getType();
		Material b33 = event.getClickedBlock().getRelative(4 * x, 0, 4 * z).getType();
		Material b34 = event.getClickedBlock().getRelative(4 * x, -1, 4 * z).getType();
		Material b35 = event.getClickedBlock().getRelative(4 * x, -2, 4 * z).getType();

		if (b0 == Material.BOOKSHELF && b11 == Material.QUARTZ_BLOCK && b12 == Material.QUARTZ_BLOCK
				&& b21 == Material.GLOWSTONE && b22 == Material.GLASS && b23 == Material.BEACON && b24 == Material.OBSIDIAN
				&& b31 == Material.GLOWSTONE && b32 == Material.GLASS && b33 == Material.BEACON
				&& b34 == Material.OBSIDIAN && b35 == Material.OBSIDIAN) {
			// Both quartz blocks must carry data value 2; a matching material with another data
			// value fails.
			if (b1 == 2 && b2 == 2) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
	
	@SuppressWarnings("deprecation")
	public void obsidianaltar(PlayerInteractEvent event) {
		event.getClickedBlock().getRelative(0, -1, 0).setType(Material.OBSIDIAN);
		
		event.getClickedBlock().getRelative(-1, -1, 0).setType(Material.COBBLESTONE_STAIRS);
		event.getClickedBlock().getRelative(-1, -1, 0).setData((byte) 0);
		
		event.getClickedBlock().getRelative(-2, -2, 0).setType(Material.COBBLESTONE_STAIRS);
		event.getClickedBlock().getRelative(-2, -2, 0).setData((byte) 0);
		
		event.getClickedBlock().getRelative(1, -1, 0).setType(Material.COBBLESTONE_STAIRS);
		event.getClickedBlock().getRelative(1, -1, 0).setData((byte) 1);

		event.getClickedBlock().getRelative(2, -2, 0).setType(Material.COBBLESTONE_STAIRS);
		event.getClickedBlock().getRelative(2, -2, 0).setData((byte) 1);
		
		event.getClickedBlock().getRelative(0, -1, -1).setType(Material.COBBLESTONE_STAIRS);
		event.getClickedBlock().getRelative(0, -1, -1).setData((byte) 2);

		event.getClickedBlock().getRelative(0, -2, -2).setType(Material.COBBLESTONE_STAIRS);
		event.getClickedBlock().getRelative(0, -2, -2).setData((byte) 2);

		event.getClickedBlock().getRelative(0, -1, 1).setType(Material.COBBLESTONE_STAIRS);
		event.getClickedBlock().getRelative(0, -1, 1).setData((byte) 3);

		event.getClickedBlock().getRelative(0, -2, 2).setType(Material.COBBLESTONE_STAIRS);
		event.getClickedBlock().getRelative(0, -2, 2).setData((byte) 3);

	}

	public void obsidiancorner(int x, int z, PlayerInteractEvent event) {
		// The bookshelf and quartz column at the adjacent diagonal become a cobblestone wall over
		// two cobblestone.
		event.getClickedBlock().getRelative(x, 0, z).setType(Material.COBBLE_WALL);
		event.getClickedBlock().getRelative(x, -1, z).setType(Material.COBBLESTONE);
		event.getClickedBlock().getRelative(x, -2, z).setType(Material.COBBLESTONE);

		// Clears y -2 to +2 at 3 and 4 blocks out, which removes the beacons, glass, glowstone and
		// obsidian that corner required.
		for (int i = -2; i < 3; i++) {
			event.getClickedBlock().getRelative(3 * x, i, 3 * z).setType(Material.AIR);
			event.getClickedBlock().getRelative(4 * x, i, 4 * z).setType(Material.AIR);

		}

	}

	public void obsidianpillar(int x, int z, PlayerInteractEvent event) {
		// Builds a plus-shaped column, one block wide around (x, z), from y -12 to +15 relative to
		// the egg. Only air is replaced, so existing blocks stay.
		for (int i = -12; i < 16; i++) {
			if (event.getClickedBlock().getRelative(x, i, z).getType().equals(Material.AIR)) {
				event.getClickedBlock().getRelative(x, i, z).setType(Material.OBSIDIAN);
			}
			if (event.getClickedBlock().getRelative(x + 1, i, z).getType().equals(Material.AIR)) {
				event.getClickedBlock().getRelative(x + 1, i, z).setType(Material.OBSIDIAN);
			}
			if (event.getClickedBlock().getRelative(x - 1, i, z).getType().equals(Material.AIR)) {
				event.getClickedBlock().getRelative(x - 1, i, z).setType(Material.OBSIDIAN);
			}
			if (event.getClickedBlock().getRelative(x, i, z + 1).getType().equals(Material.AIR)) {
				event.getClickedBlock().getRelative(x, i, z + 1).setType(Material.OBSIDIAN);
			}
			if (event.getClickedBlock().getRelative(x, i, z - 1).getType().equals(Material.AIR)) {
				event.getClickedBlock().getRelative(x, i, z - 1).setType(Material.OBSIDIAN);
			}
		}
		// Bedrock caps the centre of the column at +16, just above the top obsidian layer.
		event.getClickedBlock().getRelative(x, 16, z).setType(Material.BEDROCK);
		// The crystal is centred on the column (+0.5) and stands on the bedrock, at height +17.
		event.getPlayer().getWorld().spawnEntity(event.getClickedBlock().getLocation().add(x + 0.5, 17, z + 0.5),EntityType.ENDER_CRYSTAL);
	}

	/**
	 * Returns true only when every one of the 27 slots holds an item whose material name equals
	 * the config string for that slot index. An empty slot, or a slot with no config entry, makes
	 * the check fail.
	 */
	public boolean enderchestinv(Player p) {
		int z = 0;
		for (int x = 0; x < 27; x++) {
			// The config key for slot 5, for example, is Utilities.MiriNo.EnderChestInventory.5;
			// only the material type is compared, not amount or data.
			if (p.getEnderChest().getItem(x) != null
					&& p.getEnderChest().getItem(x).getType().toString()
							.equals(Utilities.getPlugin().getConfig().getString("Utilities.MiriNo.EnderChestInventory." + x))) {
				z++;
			}
		}
		if (z == 27) {
			return true;
		} else {
			return false;
		}
	}
}
