// Stand-in for Bukkit 1.8's org.bukkit.OfflinePlayer: a player known by name.
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}
