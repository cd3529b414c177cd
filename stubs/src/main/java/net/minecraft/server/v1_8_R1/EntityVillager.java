// Stand-in for NMS 1.8 (v1_8_R1) EntityVillager.
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftVillager;

public class EntityVillager extends Entity {
    /**
     * Adds no AI goals, unlike NMS.
     */
    public EntityVillager(World world) {
        super(world);
        bukkitEntity = new CraftVillager(world.getWorld(), this);
    }
}
