/*
 * Lets a chest or trapped chest directly above or below the enchanting table supply lapis for an
 * enchantment. When the chest holds enough lapis, the enchantment's experience cost is lowered to
 * 1, 2 or 3 levels and that many lapis are taken from the chest.
 */
package enchant;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Enchant {

	/**
	 * Returns true whenever b is a chest or trapped chest, whether or not lapis was taken; false
	 * tells onEnch to try the other side of the table.
	 */
	public boolean ench(EnchantItemEvent e, Block b) {
		Material material = b.getType();
		int level;
		if (material.equals(Material.CHEST) || material.equals(Material.TRAPPED_CHEST)) {
			int cost = e.getExpLevelCost();
			// Cost tiers: 1-10 gives level 1, 11-20 gives 2, 21 and above gives 3. For example, a
			// cost of 15 gives level 2, so two lapis are needed.
			if (cost < 11) {
				level = 1;
			} else if (cost < 21) {
				level = 2;
			} else {
				level = 3;
			}
			Chest chest = (Chest) b.getState();
			Inventory chestinv = chest.getInventory();
			ItemStack lapis = new ItemStack(Material.INK_SACK, 1, (short) 4);
			if (chestinv.containsAtLeast(lapis, level)) {
				e.setExpLevelCost(level);
				int needed = level;
				// Lapis is removed from the lowest slots first. For example, with 2 needed, a
				// stack of 1 then a stack of 5: the first is cleared and needed becomes 1, then
				// the second drops to 4.
				for (int k = 0; k < chestinv.getSize(); k++) {
					if (chestinv.getItem(k) != null) {
						ItemStack item = chestinv.getItem(k);
						if (item.getType().equals(lapis.getType())) {
							if (item.getDurability() == 4) {
								if (item.getAmount() > needed) {
									item.setAmount(item.getAmount() - needed);
									needed=0;
								} else if (item.getAmount() == needed) {
									chestinv.clear(k);
									needed=0;
								} else {
									needed -= item.getAmount();
									chestinv.clear(k);
								}
							}
						}
						if (needed<=0) {
							// Setting k to the inventory size ends the loop once enough lapis has
							// been taken.
							k=chestinv.getSize();
						}
					}
				}
				return true;
			} else {
				return true;
			}
		}
		return false;
	}

	/**
	 * The chest above is checked first; the chest below is used only when the block above is not a
	 * chest.
	 */
	public void onEnch(EnchantItemEvent e) {
		if (e.getEnchantBlock() != null) {
			Block b = e.getEnchantBlock().getRelative(0, 1, 0);

			if (!ench(e, b)) {
				b = e.getEnchantBlock().getRelative(0, -1, 0);
				ench(e, b);
			}
		}
	}
}
