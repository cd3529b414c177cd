// Stand-in for NMS 1.8.8 (v1_8_R3) PacketPlayOutEntityStatus: an entity's status; 17 makes a firework burst.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Firework;

/**
 * Only status 17 on a firework shows anything; the real packet carries every status.
 */
public class PacketPlayOutEntityStatus implements Packet {
    private final Entity entity;
    private final byte status;

    public PacketPlayOutEntityStatus(Entity entity, byte status) {
        this.entity = entity;
        this.status = status;
    }

    public void show(CraftPlayer to) {
        if (status == 17 && entity.getBukkitEntity() instanceof Firework) {
            Firework firework = (Firework) entity.getBukkitEntity();
            to.show("firework", firework.getFireworkMeta().getEffects() + " at " + firework.getLocation());
        }
    }
}
