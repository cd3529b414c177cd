/*
 * Sends particles straight to nearby players as NMS packets: each constant wraps one NMS particle
 * type, and display builds a single packet at the centre and sends it to each player in the
 * centre's world within range, the boundary included.
 */
package me.allavan.utils;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public enum ParticleEffect {
    DRIP_LAVA(EnumParticle.DRIP_LAVA),
    CRIT(EnumParticle.CRIT);

    private final EnumParticle particle;

    ParticleEffect(EnumParticle particle) {
        this.particle = particle;
    }

    public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range) {
        // Long-distance mode is set only for ranges over 256: a range of 300 sets it, and 16 does
        // not.
        PacketPlayOutWorldParticles packet = new PacketPlayOutWorldParticles(particle, range > 256, (float) center.getX(), (float) center.getY(), (float) center.getZ(), offsetX, offsetY, offsetZ, speed, amount);
        for (Player p : center.getWorld().getPlayers()) {
            if (p.getLocation().distance(center) <= range) {
                ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
            }
        }
    }
}
