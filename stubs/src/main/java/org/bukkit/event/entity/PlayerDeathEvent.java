// Stand-in for Bukkit 1.8's org.bukkit.event.entity.PlayerDeathEvent.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Carries no player or death message, unlike Bukkit.
 */
public class PlayerDeathEvent extends Event {
    private final List<ItemStack> drops;

    public PlayerDeathEvent(List<ItemStack> drops) { this.drops = drops; }

    public List<ItemStack> getDrops() { return drops; }
}
