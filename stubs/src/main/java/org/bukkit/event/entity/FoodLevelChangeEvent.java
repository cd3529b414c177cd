// Stand-in for Bukkit 1.8's org.bukkit.event.entity.FoodLevelChangeEvent.
package org.bukkit.event.entity;

import org.bukkit.event.Event;

/**
 * Carries no entity or food level, unlike Bukkit's.
 */
public class FoodLevelChangeEvent extends Event {
}
