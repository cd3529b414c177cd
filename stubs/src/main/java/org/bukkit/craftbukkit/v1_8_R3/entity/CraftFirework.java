// Stand-in for CraftBukkit 1.8.8's CraftFirework: a firework entity and its meta.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

import net.minecraft.server.v1_8_R3.Entity;

public class CraftFirework extends CraftEntity implements Firework {
    private FireworkMeta meta = new FireworkMeta();

    public CraftFirework(World world, Location location) { super(world, location, EntityType.FIREWORK, null); }

    public FireworkMeta getFireworkMeta() { return meta.clone(); }

    public void setFireworkMeta(FireworkMeta meta) { this.meta = meta.clone(); }

    /**
     * Builds a new NMS wrapper on each call, where CraftBukkit returns the one entity behind it.
     */
    public Entity getHandle() { return new Entity(this); }
}
