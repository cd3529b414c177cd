// Stand-in for CraftBukkit's CraftEntity: an entity of the stand-in world, moved through its NMS entity where it has one.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class CraftEntity implements Entity {
    private final World world;
    private final EntityType type;
    private final net.minecraft.server.v1_8_R1.Entity handle;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private String customName;
    private boolean nameVisible;
    protected int fireTicks;

    public CraftEntity(World world, Location location, EntityType type, net.minecraft.server.v1_8_R1.Entity handle) {
        this.world = world; this.location = location.clone(); this.type = type; this.handle = handle;
    }

    public EntityType getType() { return type; }

    public World getWorld() { return world; }

    public Location getLocation() { return location.clone(); }

    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    /**
     * The entity moves by the whole vector at once; CraftBukkit only sets the motion, which later
     * ticks turn into movement.
     */
    public void setVelocity(Vector v) {
        velocity = v;
        if (handle != null) handle.move(v.getX(), v.getY(), v.getZ());
        else location.add(v.getX(), v.getY(), v.getZ());
    }

    public Vector getVelocity() { return velocity; }

    public int getFireTicks() { return fireTicks; }

    public void setFireTicks(int ticks) { fireTicks = ticks; }

    public String getCustomName() { return customName; }

    public void setCustomName(String name) { customName = name; }

    public boolean isCustomNameVisible() { return nameVisible; }

    public void setCustomNameVisible(boolean flag) { nameVisible = flag; }

    public void remove() {
        world.removeEntity(this);
    }

    /** One server tick: fire burns down. */
    public void tick() {
        // This only counts fire down; in Minecraft a burning entity also takes damage.
        if (fireTicks > 0) fireTicks--;
    }

    @Override
    public String toString() {
        return type + (customName == null ? "" : " \"" + customName + "\"" + (nameVisible ? "" : " (name hidden)"))
                + " at " + location + (fireTicks > 0 ? ", fire " + fireTicks : "");
    }
}
