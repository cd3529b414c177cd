// Stand-in for Bukkit 1.8's org.bukkit.event.player.PlayerArmorStandManipulateEvent.
package org.bukkit.event.player;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

/**
 * Lacks Bukkit's getters for the slot and the items involved.
 */
public class PlayerArmorStandManipulateEvent extends PlayerInteractEntityEvent {
    public PlayerArmorStandManipulateEvent(Player player, ArmorStand stand) { super(player, stand); }

    @Override
    public ArmorStand getRightClicked() { return (ArmorStand) super.getRightClicked(); }
}
