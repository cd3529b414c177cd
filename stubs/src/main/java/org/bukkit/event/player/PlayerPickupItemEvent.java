// Stand-in for Bukkit 1.8's org.bukkit.event.player.PlayerPickupItemEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerPickupItemEvent extends PlayerEvent {
    public PlayerPickupItemEvent(Player player) { super(player); }
}
