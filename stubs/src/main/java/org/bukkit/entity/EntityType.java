// Stand-in for Bukkit 1.8's org.bukkit.entity.EntityType: the entities the stand-in world can hold.
package org.bukkit.entity;

public enum EntityType {
    PLAYER(Player.class), VILLAGER(Villager.class), ARMOR_STAND(ArmorStand.class), FIREWORK(Firework.class);

    private final Class<? extends Entity> entityClass;

    EntityType(Class<? extends Entity> entityClass) { this.entityClass = entityClass; }

    public Class<? extends Entity> getEntityClass() { return entityClass; }
}
