// Stand-in for Bukkit 1.8's org.bukkit.util.BlockIterator: the blocks along an entity's line of sight, from its eyes.
package org.bukkit.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.entity.LivingEntity;

public class BlockIterator implements Iterator<Block> {
    /**
     * Sampling in 0.05-block steps can skip a block that the ray only clips at a corner, which
     * Bukkit's exact traversal returns.
     */
    private static final double STEP = 0.05;
    private final Location eye;
    private final Vector dir;
    private final int maxDistance;
    private double travelled;
    private Block last;

    public BlockIterator(LivingEntity entity) { this(entity, 0); }

    /** A maxDistance of 0 means no limit but the world's height. */
    public BlockIterator(LivingEntity entity, int maxDistance) {
        eye = entity.getEyeLocation();
        dir = eye.getDirection();
        this.maxDistance = maxDistance;
    }

    public boolean hasNext() {
        double y = eye.getY() + dir.getY() * travelled;
        return (maxDistance == 0 || travelled <= maxDistance) && y >= 0 && y < 256;
    }

    public Block next() {
        if (!hasNext()) throw new NoSuchElementException();
        while (true) {
            Location at = eye.clone().add(dir.getX() * travelled, dir.getY() * travelled, dir.getZ() * travelled);
            travelled += STEP;
            Block block = eye.getWorld().getBlockAt(at.getBlockX(), at.getBlockY(), at.getBlockZ());
            if (!block.equals(last)) return last = block;
        }
    }
}
