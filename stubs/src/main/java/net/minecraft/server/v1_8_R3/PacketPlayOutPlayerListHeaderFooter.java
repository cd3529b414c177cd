// Stand-in for NMS 1.8.8 (v1_8_R3) PacketPlayOutPlayerListHeaderFooter: the tab list's header (a) and footer (b).
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
    private IChatBaseComponent a, b;

    public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) { a = header; }

    public void show(CraftPlayer to) { to.show("tab", a.getText() + " | " + (b == null ? "" : b.getText())); }
}
