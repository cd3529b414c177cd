// Stand-in for CraftBukkit's CraftVillager: the Bukkit side of an NMS villager.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

import net.minecraft.server.v1_8_R1.EntityVillager;

public class CraftVillager extends CraftLivingEntity implements Villager {
    public CraftVillager(World world, EntityVillager handle) {
        // Starts at the world's spawn; CraftBukkit's villager takes its place from the NMS handle.
        super(world, world.getSpawnLocation(), EntityType.VILLAGER, handle);
    }
}
