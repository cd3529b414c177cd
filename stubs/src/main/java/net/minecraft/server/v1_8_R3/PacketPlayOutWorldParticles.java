// Stand-in for NMS 1.8.8 (v1_8_R3) PacketPlayOutWorldParticles: particles at a place.
package net.minecraft.server.v1_8_R3;

import java.util.Locale;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PacketPlayOutWorldParticles implements Packet {
    private final EnumParticle particle;
    private final float x, y, z;
    private final int count;

    /**
     * This stub drops longDistance, offsets, speed and data, which NMS sends.
     */
    public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z,
            float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
        this.particle = particle; this.x = x; this.y = y; this.z = z; this.count = count;
    }

    public void show(CraftPlayer to) {
        to.show("particles", String.format(Locale.ROOT, "%d %s at %.1f %.1f %.1f", count, particle, x, y, z));
    }
}
