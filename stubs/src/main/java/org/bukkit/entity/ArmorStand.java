// Stand-in for Bukkit 1.8's org.bukkit.entity.ArmorStand.
package org.bukkit.entity;

public interface ArmorStand extends LivingEntity {
    boolean isVisible();

    void setVisible(boolean visible);

    void setGravity(boolean gravity);
}
