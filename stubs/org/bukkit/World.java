package org.bukkit;

/** Stand-in for a Bukkit world; components are named as its getters. */
public record World(String getName) {
}
