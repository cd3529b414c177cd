// Stand-in for Bukkit 1.8's org.bukkit.entity.LivingEntity (getTargetBlock has 1.8.0's one overload).
package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.potion.PotionEffect;

public interface LivingEntity extends Damageable {
    Location getEyeLocation();

    Block getTargetBlock(HashSet<Byte> transparent, int maxDistance);

    boolean addPotionEffect(PotionEffect effect);

    Collection<PotionEffect> getActivePotionEffects();

    void setCanPickupItems(boolean pickup);
}
