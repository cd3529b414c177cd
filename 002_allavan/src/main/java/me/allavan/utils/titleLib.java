/*
 * Sends a title-type packet to one player: first a TIMES packet with the fade-in, stay and
 * fade-out, then the packet for the given action, carrying the text as JSON with the lower-cased
 * ChatColor name as its colour.
 */
package me.allavan.utils;

import com.google.gson.JsonPrimitive;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class titleLib {

    public static void TitleLib(Player player, PacketPlayOutTitle.EnumTitleAction action, String text, int fadeIn, int stay, int fadeOut, ChatColor color) {
        PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
        IChatBaseComponent title = IChatBaseComponent.ChatSerializer.a("{\"text\": " + new JsonPrimitive(text) + ", \"color\": \"" + color.name().toLowerCase() + "\"}");
        // The timings go first so that the title sent next uses them.
        connection.sendPacket(new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut));
        connection.sendPacket(new PacketPlayOutTitle(action, title, fadeIn, stay, fadeOut));
    }
}
