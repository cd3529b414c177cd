/*
 * Tracks per-player, per-key cooldowns in one static map shared by all callers, keyed by
 * "name:key" and holding end times in milliseconds.
 */
package me.allavan.utils;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class Cooldowns {

    // When each cooldown ends, by player name and key
    private static final HashMap<String, Long> cooldowns = new HashMap<String, Long>();

    public static boolean tryCooldown(Player player, String key, long delay) {
        if (getCooldown(player, key) > 0) {
            return false;
        }
        cooldowns.put(player.getName() + ":" + key, System.currentTimeMillis() + delay);
        return true;
    }

    public static long getCooldown(Player player, String key) {
        Long end = cooldowns.get(player.getName() + ":" + key);
        // Never negative: an end time of 5000 at now 3000 gives 2000, and at now 6000 gives 0.
        return end == null ? 0 : Math.max(0, end - System.currentTimeMillis());
    }
}
