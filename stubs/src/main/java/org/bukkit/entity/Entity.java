// Stand-in for Bukkit 1.8's org.bukkit.entity.Entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public interface Entity {
    EntityType getType();

    World getWorld();

    Location getLocation();

    boolean teleport(Location location);

    /** Moves the entity by the vector at once: the stand-in has no physics. */
    void setVelocity(Vector velocity);

    Vector getVelocity();

    int getFireTicks();

    void setFireTicks(int ticks);

    String getCustomName();

    void setCustomName(String name);

    boolean isCustomNameVisible();

    void setCustomNameVisible(boolean flag);

    void remove();
}
