/* Part of the server stand-in in stubs/: written from the plug-in's calls, not the real Bukkit API. */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

/** An online player; every message he is sent is kept. */
public class Player extends LivingEntity implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Inventory enderChest = new Inventory(null, 27, InventoryType.ENDER_CHEST);
	private final Map<String, Integer> statistics = new HashMap<>();
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new ArrayList<>();
	private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
	private boolean sneaking;
	private GameMode gameMode = GameMode.SURVIVAL;
	private int totalExperience;

	public Player(String name, Location location) {
		super(EntityType.PLAYER, location);
		this.name = name;
	}

	@Override
	public String getName() { return name; }
	public String getDisplayName() { return name; }

	@Override
	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() { return messages; }

	@Override
	public boolean hasPermission(String permission) {
		// Only permissions given by addPermission count; unlike Bukkit, operators and permission
		// defaults grant nothing.
		return permissions.contains(permission);
	}

	public void addPermission(String permission) { permissions.add(permission); }
	public boolean isSneaking() { return sneaking; }
	public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode mode) { gameMode = mode; }
	public int getTotalExperience() { return totalExperience; }
	public void setTotalExperience(int exp) { totalExperience = exp; }

	public int getStatistic(Statistic statistic) {
		// Takes any statistic, without the type check by which Bukkit throws for one that needs a
		// material.
		return statistics.getOrDefault(statistic.name(), 0);
	}

	public int getStatistic(Statistic statistic, Material material) {
		return statistics.getOrDefault(statistic + ":" + material, 0);
	}

	public void setStatistic(Statistic statistic, int value) {
		statistics.put(statistic.name(), value);
	}

	public void setStatistic(Statistic statistic, Material material, int value) {
		statistics.put(statistic + ":" + material, value);
	}

	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public Inventory getEnderChest() { return enderChest; }

	/** No client to send it to: the server's inventory is already the one the plug-in changed. */
	public void updateInventory() {
	}

	public boolean addPotionEffect(PotionEffect effect) {
		// Always replaces an effect of the same type and returns true, where Bukkit keeps an
		// existing one and returns false.
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return new ArrayList<>(effects.values());
	}

	/** Launches a projectile from the eyes with that velocity. */
	public <T extends Entity> T launchProjectile(Class<? extends T> type, Vector velocity) {
		T projectile = getWorld().spawn(getEyeLocation(), type);
		projectile.setVelocity(velocity);
		return projectile;
	}
}
