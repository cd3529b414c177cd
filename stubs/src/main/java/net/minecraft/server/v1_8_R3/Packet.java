// Stand-in for NMS 1.8.8 (v1_8_R3) Packet: a packet to a client, which the stand-in shows as the client would.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public interface Packet {
    void show(CraftPlayer to);
}
