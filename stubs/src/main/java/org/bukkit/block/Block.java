// Stand-in for Bukkit 1.8's org.bukkit.block.Block: one block of the stand-in world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }

    public World getWorld() { return world; }

    public Material getType() { return world.getTypeAt(x, y, z); }

    public void setType(Material type) { world.setTypeAt(x, y, z, type); }

    public Location getLocation() { return new Location(world, x, y, z); }

    @Override
    public boolean equals(Object o) {
        // The world is not compared here; CraftBukkit's blocks are equal only within one world.
        return o instanceof Block && ((Block) o).x == x && ((Block) o).y == y && ((Block) o).z == z;
    }

    @Override
    public int hashCode() { return (x * 31 + y) * 31 + z; }
}
