// Stand-in for Bukkit 1.8's org.bukkit.potion.PotionEffectType: the effects that the plug-ins give.
package org.bukkit.potion;

public enum PotionEffectType {
    DAMAGE_RESISTANCE, WITHER
}
