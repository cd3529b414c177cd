// Stand-in for NMS 1.8.8 (v1_8_R3) EnumParticle: the particles that the plug-ins show.
package net.minecraft.server.v1_8_R3;

public enum EnumParticle {
    CRIT, DRIP_LAVA
}
