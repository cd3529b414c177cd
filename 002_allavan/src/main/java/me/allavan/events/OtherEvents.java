/*
 * Locks down the game world by cancelling every hunger change, item pickup, item drop and block
 * placement. Entity-on-entity damage is cancelled only while IntegerData.started is 0. Chat from
 * players listed in the Devils or God maps is cancelled and rebroadcast to the server with a
 * coloured team tag, while other players' chat passes through unchanged. A player present in both
 * maps triggers both handlers and so gets two broadcasts.
 */
package me.allavan.events;

import me.allavan.cloud9.Main;
import me.allavan.data.IntegerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class OtherEvents implements Listener {

    public Main plugin;

    public OtherEvents(Main plugin){this.plugin = plugin;}

    @EventHandler
    public void FoodChange(FoodLevelChangeEvent e){
        e.setCancelled(true);
    }

    @EventHandler
    public void Pickup(PlayerPickupItemEvent e){
        e.setCancelled(true);
    }

    @EventHandler
    public void ItemThrow(PlayerDropItemEvent e){
        e.setCancelled(true);
    }

    @EventHandler
    public void EntityDamage(EntityDamageByEntityEvent e){
        // Only damage that one entity deals to another is blocked, and only before the game
        // starts. Other kinds of damage are not covered by this event.
        if (IntegerData.started == 0){
        e.setCancelled(true);
        }
    }

    @EventHandler
    public void BlockPlace(BlockPlaceEvent e){
        e.setCancelled(true);
    }

    @EventHandler
    public void onChatDevils(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();
        // The original message is cancelled and replaced by a broadcast carrying a red Devil tag.
        // The content stays white after the name.
        if (IntegerData.Devils.containsKey(p)) {
            e.setCancelled(true);
            Bukkit.broadcastMessage(ChatColor.GRAY + "{" + ChatColor.RED + ChatColor.BOLD + "Devil" + ChatColor.GRAY + "} " + p.getName() + ": " + ChatColor.WHITE + e.getMessage());
        }
    }

    @EventHandler
    public void onChatGods(AsyncPlayerChatEvent e){
        Player p = e.getPlayer();
        // Works the same way as the devil handler but checks the God map and uses an aqua God tag.
        if (IntegerData.God.containsKey(p)) {
            e.setCancelled(true);
            Bukkit.broadcastMessage(ChatColor.GRAY + "{" + ChatColor.AQUA + ChatColor.BOLD + "God" + ChatColor.GRAY + "} " + p.getName() + ": " + ChatColor.WHITE + e.getMessage());
        }
    }
}
