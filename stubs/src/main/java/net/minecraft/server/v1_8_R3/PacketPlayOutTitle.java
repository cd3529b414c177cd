// Stand-in for NMS 1.8.8 (v1_8_R3) PacketPlayOutTitle: a title or subtitle, or the times that titles show for.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PacketPlayOutTitle implements Packet {
    public enum EnumTitleAction { TITLE, TIMES }

    private final EnumTitleAction action;
    private final IChatBaseComponent text;

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.text = text;
    }

    public void show(CraftPlayer to) {
        if (action != EnumTitleAction.TIMES) to.show(action.name().toLowerCase(), text.getText());
    }
}
