/*
 * Shows a firework burst at a location with no rocket flight: it spawns a firework, gives it the
 * effect, sends each player in that world the status packet that makes it burst, and then deletes
 * the entity.
 */
package me.allavan.utils;

import net.minecraft.server.v1_8_R3.PacketPlayOutEntityStatus;

import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftFirework;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

public class InstantFirework {

    public static void createFireworkEffect(FireworkEffect effect, Location location) {
        Firework firework = location.getWorld().spawn(location, Firework.class);
        FireworkMeta meta = firework.getFireworkMeta();
        meta.addEffect(effect);
        firework.setFireworkMeta(meta);
        // Status 17 makes the firework burst where it is, without its flight
        PacketPlayOutEntityStatus burst = new PacketPlayOutEntityStatus(((CraftFirework) firework).getHandle(), (byte) 17);
        for (Player p : location.getWorld().getPlayers()) {
            ((CraftPlayer) p).getHandle().playerConnection.sendPacket(burst);
        }
        // The firework is deleted at once, so no rocket is left in the world to fly off.
        firework.remove();
    }
}
