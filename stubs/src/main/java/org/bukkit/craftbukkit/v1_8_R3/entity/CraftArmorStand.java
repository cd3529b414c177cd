// Stand-in for CraftBukkit's CraftArmorStand.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;

public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
    private boolean visible = true, gravity = true;

    public CraftArmorStand(World world, Location location) { super(world, location, EntityType.ARMOR_STAND, null); }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    /**
     * Only changes toString here; on a real server it stops the stand from falling.
     */
    public void setGravity(boolean gravity) { this.gravity = gravity; }

    @Override
    public String toString() { return super.toString() + (visible ? "" : ", invisible") + (gravity ? "" : ", no gravity"); }
}
