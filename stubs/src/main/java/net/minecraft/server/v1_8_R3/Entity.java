// Stand-in for NMS 1.8.8 (v1_8_R3) Entity: the NMS side of a stand-in Bukkit entity.
package net.minecraft.server.v1_8_R3;

public class Entity {
    private final org.bukkit.entity.Entity bukkitEntity;

    /**
     * Here an Entity is built from its Bukkit entity. The real NMS Entity is built from a World.
     */
    public Entity(org.bukkit.entity.Entity bukkitEntity) { this.bukkitEntity = bukkitEntity; }

    public org.bukkit.entity.Entity getBukkitEntity() { return bukkitEntity; }
}
