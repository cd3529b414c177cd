// Stand-in for NMS 1.8.8 (v1_8_R3) PlayerConnection: a packet sent to the player is shown on the console.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {
    private final CraftPlayer player;

    public PlayerConnection(CraftPlayer player) { this.player = player; }

    public void sendPacket(Packet packet) { packet.show(player); }
}
