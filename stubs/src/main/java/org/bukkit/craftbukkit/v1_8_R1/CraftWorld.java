// Stand-in for CraftBukkit 1.8's CraftWorld: the stand-in world with its NMS handle; villagers are made by name
// through NMS EntityTypes, as a server makes them when it spawns or loads one.
package org.bukkit.craftbukkit.v1_8_R1;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArmorStand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftFirework;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

import net.minecraft.server.v1_8_R1.EntityTypes;

public class CraftWorld extends World {
    private final net.minecraft.server.v1_8_R1.World handle = new net.minecraft.server.v1_8_R1.World(this);

    public CraftWorld(String name) { super(name); }

    public net.minecraft.server.v1_8_R1.World getHandle() { return handle; }

    @Override
    public Entity spawnEntity(Location l, EntityType type) {
        switch (type) {
            case VILLAGER:
                net.minecraft.server.v1_8_R1.Entity villager = EntityTypes.createEntityByName("Villager", handle);
                villager.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
                handle.addEntity(villager);
                return villager.getBukkitEntity();
            case ARMOR_STAND:
                return add(new CraftArmorStand(this, l));
            case FIREWORK:
                return add(new CraftFirework(this, l));
            default:
                throw new IllegalArgumentException("Cannot spawn " + type);
        }
    }

    private Entity add(Entity entity) {
        addEntity(entity);
        return entity;
    }
}
