package org.bukkit.potion;

/** Stand-in for Bukkit's PotionEffectType: the types used. */
public enum PotionEffectType {
	HUNGER, POISON, WITHER, HARM
}
