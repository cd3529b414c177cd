// Stand-in for Bukkit 1.8's org.bukkit.event.player.PlayerDropItemEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerDropItemEvent extends PlayerEvent {
    /**
     * No getItemDrop, unlike Bukkit's.
     */
    public PlayerDropItemEvent(Player player) { super(player); }
}
