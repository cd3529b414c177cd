/*
 * For a player, spawns a stationary CustomVillager at the player's exact position and facing,
 * named with VillagerEvents.RTP_NAME shown above its head; any other sender gets "Players Only!".
 */
package me.allavan.commands;

import me.allavan.Events.VillagerEvents;
import me.allavan.rtp.Main;
import me.allavan.utils.CustomVillager;

import net.minecraft.server.v1_8_R1.World;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.entity.Player;

public class RTPV implements CommandExecutor {
  public RTPV(Main pl) {
  }

  public boolean onCommand(CommandSender sender, Command cmd, String label, String [] args) {
    if ((sender instanceof Player)) {
      Player p = (Player)sender;
      Location l = p.getLocation();
      // CustomVillager is an NMS entity, so it is built and added through the NMS world handle
      // rather than the Bukkit world.
      World w = ((CraftWorld)p.getWorld()).getHandle();

      CustomVillager v = new CustomVillager(w);
      v.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
      v.setCustomName(VillagerEvents.RTP_NAME);
      v.setCustomNameVisible(true);
      w.addEntity(v);
      return true;
    }
    sender.sendMessage("Players Only!");
    return true;
  }
}
