// Stand-in for NMS 1.8.8 (v1_8_R3) EntityPlayer: holds the player's connection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class EntityPlayer extends Entity {
    public final PlayerConnection playerConnection;

    public EntityPlayer(CraftPlayer player) {
        super(player);
        // Here the connection exists at once. The real EntityPlayer gets it later, when the player
        // logs in.
        playerConnection = new PlayerConnection(player);
    }
}
