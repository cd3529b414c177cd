// Stand-in for Bukkit 1.8's org.bukkit.event.entity.EntityDamageByEntityEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Holds no damager or damage, unlike Bukkit.
 */
public class EntityDamageByEntityEvent extends Event {
    private final Entity entity;

    public EntityDamageByEntityEvent(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
