// Stand-in for NMS 1.8 (v1_8_R1) World: the NMS side of the stand-in world.
package net.minecraft.server.v1_8_R1;

import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;

public class World {
    private final CraftWorld world;

    public World(CraftWorld world) { this.world = world; }

    public CraftWorld getWorld() { return world; }

    public boolean addEntity(Entity entity) {
        world.addEntity(entity.getBukkitEntity());
        return true;
    }
}
