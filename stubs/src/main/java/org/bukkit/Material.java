/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit;

/**
 * Only some of Bukkit's materials are listed, with no numeric ids. isBlock reads a flag set for
 * each constant, true unless false is passed, while in Bukkit the answer follows from the
 * material's id.
 */
public enum Material {
	AIR, STONE, GRASS, DIRT, COBBLESTONE, BEDROCK, WATER, STATIONARY_WATER, LAVA, STATIONARY_LAVA, SAND,
	GRAVEL, GOLD_ORE, IRON_ORE, COAL_ORE, LOG, LOG_2, GLASS, LAPIS_ORE, SANDSTONE, BED_BLOCK,
	PISTON_EXTENSION, PISTON_MOVING_PIECE, RED_ROSE, DOUBLE_STEP, WOOD_DOUBLE_STEP, BOOKSHELF, OBSIDIAN,
	CHEST, DIAMOND_ORE, REDSTONE_WIRE, CROPS, SOIL, BURNING_FURNACE, SIGN_POST, WOODEN_DOOR, WALL_SIGN,
	IRON_DOOR_BLOCK, REDSTONE_ORE, GLOWING_REDSTONE_ORE, REDSTONE_TORCH_OFF, SUGAR_CANE_BLOCK, NETHERRACK,
	GLOWSTONE, JACK_O_LANTERN, CAKE_BLOCK, DIODE_BLOCK_OFF, DIODE_BLOCK_ON, LOCKED_CHEST, MELON_STEM,
	PUMPKIN_STEM, NETHER_WARTS, BREWING_STAND, CAULDRON, ENDER_STONE, DRAGON_EGG, REDSTONE_LAMP_OFF,
	EMERALD_ORE, ENDER_CHEST, TRIPWIRE, BEACON, COBBLE_WALL, FLOWER_POT, SKULL, COBBLESTONE_STAIRS,
	QUARTZ_ORE, QUARTZ_BLOCK, QUARTZ_STAIRS, HOPPER, TRAPPED_CHEST, REDSTONE_COMPARATOR_OFF,
	REDSTONE_COMPARATOR_ON,
	IRON_SPADE(false), IRON_PICKAXE(false), IRON_AXE(false), BOW(false), ARROW(false), DIAMOND(false),
	IRON_SWORD(false), WOOD_SWORD(false), WOOD_SPADE(false), WOOD_PICKAXE(false), WOOD_AXE(false),
	STONE_SWORD(false), STONE_SPADE(false), STONE_PICKAXE(false), STONE_AXE(false), DIAMOND_SWORD(false),
	DIAMOND_SPADE(false), DIAMOND_PICKAXE(false), DIAMOND_AXE(false), GOLD_SWORD(false), GOLD_SPADE(false),
	GOLD_PICKAXE(false), GOLD_AXE(false), DIAMOND_HELMET(false), DIAMOND_CHESTPLATE(false),
	DIAMOND_LEGGINGS(false), DIAMOND_BOOTS(false), WATER_BUCKET(false), LAVA_BUCKET(false), INK_SACK(false),
	BLAZE_ROD(false), ENDER_PEARL(false), EYE_OF_ENDER(false), FIREBALL(false), NETHER_STAR(false);

	private final boolean block;

	Material() {
		this(true);
	}

	Material(boolean block) {
		this.block = block;
	}

	public boolean isBlock() {
		return block;
	}

	/** The material of that exact name, or null. */
	public static Material getMaterial(String name) {
		for (Material m : values()) {
			if (m.name().equals(name)) return m;
		}
		return null;
	}
}
