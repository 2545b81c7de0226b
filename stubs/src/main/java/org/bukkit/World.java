/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

/** A world: blocks by position (unset is air), game rules, time, entities and the effects played. */
public class World {
	private final String name;
	private final Map<List<Integer>, Block.Cell> cells = new HashMap<>();
	private final Map<String, String> gameRules = new HashMap<>(Map.of("keepInventory", "false"));
	private final List<Entity> entities = new ArrayList<>();
	private final List<Map.Entry<Effect, Location>> effects = new ArrayList<>();
	private long time;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	/** The stored state of a block; null for air unless create is true. */
	public Block.Cell cell(int x, int y, int z, boolean create) {
		List<Integer> key = List.of(x, y, z);
		return create ? cells.computeIfAbsent(key, k -> new Block.Cell()) : cells.get(key);
	}

	public void clearCell(int x, int y, int z) {
		cells.remove(List.of(x, y, z));
	}

	/** Every block that is not air. */
	public List<Block> getBlocks() {
		List<Block> blocks = new ArrayList<>();
		for (List<Integer> k : cells.keySet()) {
			blocks.add(getBlockAt(k.get(0), k.get(1), k.get(2)));
		}
		return blocks;
	}

	public Chunk getChunkAt(int cx, int cz) {
		return new Chunk(this, cx, cz);
	}

	public String getGameRuleValue(String rule) {
		return gameRules.get(rule);
	}

	public boolean setGameRuleValue(String rule, String value) {
		gameRules.put(rule, value);
		return true;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	/** The entities in this world, the live list. */
	public List<Entity> getEntities() {
		return entities;
	}

	public <T extends Entity> T addEntity(T entity) {
		entities.add(entity);
		return entity;
	}

	public Item dropItem(Location loc, ItemStack stack) {
		return addEntity(new Item(loc, stack.clone()));
	}

	public <T extends Entity> T spawn(Location loc, Class<T> type) {
		try {
			return addEntity(type.getConstructor(Location.class).newInstance(loc.clone()));
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("cannot spawn " + type, e);
		}
	}

	public Entity spawnEntity(Location loc, EntityType type) {
		return addEntity(type.isAlive() ? new LivingEntity(type, loc.clone()) : new Entity(type, loc.clone()));
	}

	public void playEffect(Location loc, Effect effect, int data, int radius) {
		effects.add(new AbstractMap.SimpleEntry<>(effect, loc.clone()));
	}

	/** The effects played so far, with where. */
	public List<Map.Entry<Effect, Location>> getEffects() {
		return effects;
	}
}
