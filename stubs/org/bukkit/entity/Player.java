/*
 * Keeps player state in plain fields; prints sent messages tagged with the name.
 */
package org.bukkit.entity;

import java.util.*;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffectType;

/** Stand-in for a Bukkit player: keeps its state and prints what it is sent. */
public class Player implements CommandSender {

	public final Set<PotionEffectType> effects = EnumSet.noneOf(PotionEffectType.class);
	private final String name;
	private final Collection<String> permissions;
	private double health = 20;
	private int foodLevel = 20;
	private boolean allowFlight;
	private Location location;

	public Player(String name, Location location, Collection<String> permissions) {
		this.name = name;
		this.location = location;
		this.permissions = permissions;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void setHealth(double health) {
		// Accepts any value; Bukkit throws outside zero to maximum health.
		this.health = health;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	@Override
	public String toString() {
		return name + ": health " + health + ", food " + foodLevel + ", flight " + allowFlight + ", effects " + effects + ", at " + location;
	}
}
