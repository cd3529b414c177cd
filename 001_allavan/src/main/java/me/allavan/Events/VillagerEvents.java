/*
 * Makes a villager whose custom name equals RTP_NAME act as a fixed kiosk: right-clicking it runs
 * the rtp command for the player, an admin holding a stick removes it instead, and damage dealt to
 * it by other entities is cancelled.
 */
package me.allavan.Events;

import me.allavan.rtp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

public class VillagerEvents implements Listener {
  // The RTP villager's name, given by /RTPV
  public static final String RTP_NAME = "" + ChatColor.RED + ChatColor.BOLD + ChatColor.UNDERLINE + "RTP";

  private Main plugin;

  public VillagerEvents(Main pl) {
    this.plugin = pl;
  }

  @EventHandler
  public void onPlayerInteractEntityEvent(PlayerInteractEntityEvent event) {
    Entity entity = event.getRightClicked();
    if ((entity instanceof Villager)) {
      Villager v = (Villager)entity;
      // Calling equals on the constant also copes with villagers that have no custom name.
      if (RTP_NAME.equals(v.getCustomName())) {
        // Cancelling before either branch stops the normal villager interaction from opening.
        event.setCancelled(true);
        Player player = event.getPlayer();
        if (player.getItemInHand().getType() == Material.STICK && player.hasPermission("rRTP.admin")) {
          entity.remove();
          player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&c&lIF&8] &cRTP Villager Removed"));
        }
        else {
          event.getPlayer().performCommand("rtp");
        }
      }
    }
  }

  @EventHandler
  public void damage(EntityDamageByEntityEvent e) {
    // Only damage caused by another entity passes through this event, so other damage sources are
    // not blocked here.
    if ((e.getEntity() instanceof Villager)) {
      Villager v = (Villager)e.getEntity();
      if (RTP_NAME.equals(v.getCustomName()))
        e.setCancelled(true);
    }
  }
}
