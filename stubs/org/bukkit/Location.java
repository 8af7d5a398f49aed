package org.bukkit;

/** Stand-in for Bukkit's Location; components are named as its getters. */
public record Location(World getWorld, double getX, double getY, double getZ, float getYaw, float getPitch) {

	@Override
	public String toString() {
		return getWorld.getName() + " " + getX + " " + getY + " " + getZ + " " + getYaw + " " + getPitch;
	}
}
