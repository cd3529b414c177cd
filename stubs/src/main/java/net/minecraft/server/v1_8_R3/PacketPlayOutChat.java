// Stand-in for NMS 1.8.8 (v1_8_R3) PacketPlayOutChat: a chat line, or (type 2) the action bar.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PacketPlayOutChat implements Packet {
    private final IChatBaseComponent message;
    private final byte type;

    public PacketPlayOutChat(IChatBaseComponent message, byte type) {
        this.message = message;
        this.type = type;
    }

    public void show(CraftPlayer to) { to.show(type == 2 ? "actionbar" : null, message.getText()); }
}
