// Stand-in for CraftBukkit's CraftLivingEntity: health, potion effects and line of sight.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.potion.PotionEffect;
import org.bukkit.util.BlockIterator;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    protected double health = 20;
    protected final List<PotionEffect> effects = new ArrayList<>();

    public CraftLivingEntity(World world, Location location, EntityType type, net.minecraft.server.v1_8_R1.Entity handle) {
        super(world, location, type, handle);
    }

    public void damage(double amount) {
        health -= amount;
        if (health <= 0) die();
    }

    protected void die() { remove(); }

    public double getHealth() { return health; }

    public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }

    /**
     * The transparent set is ignored, so only air is seen through; Bukkit skips every listed block
     * id.
     */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        Block block = null;
        for (BlockIterator it = new BlockIterator(this, maxDistance); it.hasNext(); ) {
            block = it.next();
            if (block.getType() != Material.AIR) break;
        }
        return block;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        // Any effect of the same type is replaced here; Bukkit keeps it and returns false.
        effects.removeIf(e -> e.getType() == effect.getType());
        return effects.add(effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(effects); }

    public void setCanPickupItems(boolean pickup) {
    }

    /** One server tick: potion effects run down too. */
    @Override
    public void tick() {
        super.tick();
        effects.replaceAll(e -> new PotionEffect(e.getType(), e.getDuration() - 1, e.getAmplifier()));
        effects.removeIf(e -> e.getDuration() <= 0);
    }

    @Override
    public String toString() { return super.toString() + ", health " + health + (effects.isEmpty() ? "" : ", effects " + effects); }
}
