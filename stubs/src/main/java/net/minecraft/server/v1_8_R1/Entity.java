// Stand-in for NMS 1.8 (v1_8_R1) Entity: backed by its stand-in Bukkit entity, and moved through move(x, y, z).
package net.minecraft.server.v1_8_R1;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;

public abstract class Entity {
    public World world;
    protected CraftEntity bukkitEntity;

    public Entity(World world) { this.world = world; }

    public CraftEntity getBukkitEntity() { return bukkitEntity; }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        bukkitEntity.teleport(new Location(world.getWorld(), x, y, z, yaw, pitch));
    }

    /** Moves the entity by the offset: how it walks and how it is pushed. */
    public void move(double x, double y, double z) {
        Location l = bukkitEntity.getLocation();
        setLocation(l.getX() + x, l.getY() + y, l.getZ() + z, l.getYaw(), l.getPitch());
    }

    public void setCustomName(String name) { bukkitEntity.setCustomName(name); }

    public void setCustomNameVisible(boolean flag) { bukkitEntity.setCustomNameVisible(flag); }
}
