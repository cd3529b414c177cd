/*
 * Shows a header and footer in a player's tab list by sending a v1_8_R3 PlayerListHeaderFooter
 * packet: the header goes in through the constructor and the footer is set by reflection. If the
 * reflection fails, the stack trace is printed and the packet is still sent with the footer unset.
 */
package me.allavan.utils;

import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class tabHF {

    public static void sendTabHF(Player player, String header, String footer) {
        // JsonPrimitive quotes and escapes the text, so quotes or backslashes in it still give
        // valid JSON.
        PacketPlayOutPlayerListHeaderFooter packet = new PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(header) + "}"));
        try {
            // The footer has no constructor argument: it is the packet's field b
            Field footerField = packet.getClass().getDeclaredField("b");
            footerField.setAccessible(true);
            footerField.set(packet, IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(footer) + "}"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(packet);
    }
}
