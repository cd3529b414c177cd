/*
 * Handles clicks inside the RandomTP chest menu that the rtp command opens, recognising the menu
 * by its title and each button by its coloured display name. Each of the three buttons runs the
 * same steps: a permission check, a balance check through the Essentials Economy API, a
 * withdrawal, then a teleport to a random x and z at height 150 in the player's current world.
 * Prices and ranges grow by tier: 10,000 for up to 2,000 blocks on each axis, 20,000 for up to
 * 3,500 and 30,000 for up to 5,000. Refusals close the menu and send a prefixed chat message.
 */
package me.allavan.Events;

import com.earth2me.essentials.api.Economy;
import com.earth2me.essentials.api.NoLoanPermittedException;
import com.earth2me.essentials.api.UserDoesNotExistException;

import java.util.Random;

import me.allavan.rtp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Interactions implements Listener {
  private Main plugin;

  public Interactions(Main pl) {
    this.plugin = pl;
  }

  @EventHandler
  public void onClick(InventoryClickEvent e) {
    Player p = (Player)e.getWhoClicked();
    // The title test uses contains with the same colour codes that RTP puts in front of
    // "RandomTP", so the menu title and this string must change together.
    if (e.getInventory().getName().contains("" + ChatColor.RED + ChatColor.BOLD + "RandomTP"))
    {
      // Empty slots and items without meta get their click cancelled, and the early return keeps
      // the later getItemMeta calls from ever meeting a null item.
      if ((e.getCurrentItem() == null) || (!e.getCurrentItem().hasItemMeta())) {
        e.setCancelled(true);
        return;
      }
      // Items without a display name can't be menu entries
      if (!e.getCurrentItem().getItemMeta().hasDisplayName()) {
        e.setCancelled(true);
        return;
      }
      // Filler glass panes carry a single-space name; their click is cancelled, but with no return
      // the tier checks below still run and simply match nothing.
      if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(" "))
        e.setCancelled(true);
      // The colour prefix is part of the contains match, so a plain "NEAR TP" name with no green
      // bold codes would not trigger this tier.
      if (e.getCurrentItem().getItemMeta().getDisplayName().contains("" + ChatColor.GREEN + ChatColor.BOLD + "NEAR TP")) {
        if (!p.hasPermission("rRTP.short")) {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage(""+ChatColor.RED+ChatColor.BOLD+"Insane"+ChatColor.GRAY+ChatColor.BOLD+"RTP "+ChatColor.DARK_GRAY+"You need the permission rRTP.short for this!");
        } else {
          try {
            // hasEnough is asked before subtract so a player short of funds is refused without
            // touching the balance; the amount must match the cost printed in the button lore.
            if (!Economy.hasEnough(p.getName(),10000)) {
              p.sendMessage(""+ChatColor.RED+ChatColor.BOLD+"Insane"+ChatColor.GRAY+ChatColor.BOLD+"RTP "+ChatColor.DARK_GRAY+"You don't have enough money to buy this!");
              e.setCancelled(true);
              p.closeInventory();
            }
            else {
              try
              {
                Economy.subtract(p.getName(), 10000);
              } catch (NoLoanPermittedException e1) {
                e1.printStackTrace();
              }
              catch (UserDoesNotExistException e1) {
                e1.printStackTrace();
              }

              // Cancelling keeps the wool button in the menu instead of letting it go onto the
              // cursor.
              e.setCancelled(true);

              Random r = new Random();
              // The start point is read before the teleport so that the distance in the final
              // message runs from where the player clicked.
              Location ol = e.getWhoClicked().getLocation();

              // nextInt(2000) returns 0 to 1999, so adding 1 gives 1 to 2000 on each axis; a roll
              // of 1499 lands at 1500, and coordinates are always positive.
              int x = r.nextInt(2000) + 1;
              int y = 150;
              int z = r.nextInt(2000) + 1;
              Location tpl = new Location(p.getWorld(), x, y, z);
              p.teleport(tpl);
              p.closeInventory();
              p.playSound(p.getLocation(), Sound.EXPLODE, 1.0F, 1.0F);
              // Damage resistance lasts 200 ticks, about 10 seconds, with amplifier 100, and is
              // applied right after the player arrives at height 150.
              p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 100));
              // The distance is straight-line in three dimensions and printed as a raw double:
              // from (0, 64, 0) to (3, 150, 4) it is the square root of 9 + 7396 + 16, about
              // 86.14.
              p.sendMessage(""+ChatColor.RED+ChatColor.BOLD+"Insane"+ChatColor.GRAY+ChatColor.BOLD+"RTP "+ChatColor.DARK_GRAY+ol.distance(tpl)+" blocks away!");
            }
          } catch (UserDoesNotExistException e1) {
            e1.printStackTrace();
          }
        }
      }

      if (e.getCurrentItem().getItemMeta().getDisplayName().contains("" + ChatColor.GOLD + ChatColor.BOLD + "MEDIUM TP")) {
        if (!p.hasPermission("rRTP.medium")) {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage(""+ChatColor.RED+ChatColor.BOLD+"Insane"+ChatColor.GRAY+ChatColor.BOLD+"RTP "+ChatColor.DARK_GRAY+"You need the permission rRTP.medium for this!");
        } else {
          try {
            if (!Economy.hasEnough(p.getName(),20000)) {
              p.sendMessage(""+ChatColor.RED+ChatColor.BOLD+"Insane"+ChatColor.GRAY+ChatColor.BOLD+"RTP "+ChatColor.DARK_GRAY+"You don't have enough money to buy this!");
              e.setCancelled(true);
              p.closeInventory();
            } else {
              // An exception from subtract here goes to the catches below, so no teleport follows
              // it.
              Economy.subtract(p.getName(), 20000);

              e.setCancelled(true);

              Random r = new Random();
              Location ol = e.getWhoClicked().getLocation();

              // Range is 1 to 3,500 per axis, matching the 3,500 x 3,500 lore.
              int x = r.nextInt(3500)+1;
              int y = 150;
              int z = r.nextInt(3500)+1;
              Location tpl = new Location(p.getWorld(), x, y, z);
              p.teleport(tpl);
              p.closeInventory();
              p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 100));
              p.playSound(p.getLocation(), Sound.EXPLODE, 1.0F, 1.0F);
              p.sendMessage(""+ChatColor.RED+ChatColor.BOLD+"Insane"+ChatColor.GRAY+ChatColor.BOLD+"RTP "+ChatColor.DARK_GRAY+ol.distance(tpl)+" blocks away!");
            }
          } catch (NoLoanPermittedException e1) {
            e1.printStackTrace();
          }
          catch (UserDoesNotExistException e1) {
            e1.printStackTrace();
          }

        }

      }

      if (e.getCurrentItem().getItemMeta().getDisplayName().contains("" + ChatColor.RED + ChatColor.BOLD + "EXTREME TP")) {
        if (!p.hasPermission("rRTP.far")) {
          e.setCancelled(true);
          p.closeInventory();
          p.sendMessage(""+ChatColor.RED+ChatColor.BOLD+"Insane"+ChatColor.GRAY+ChatColor.BOLD+"RTP "+ChatColor.DARK_GRAY+"You need the permission rRTP.far for this!");
        } else {
          try {
            if (!Economy.hasEnough(p.getName(),30000)) {
              p.sendMessage(""+ChatColor.RED+ChatColor.BOLD+"Insane"+ChatColor.GRAY+ChatColor.BOLD+"RTP "+ChatColor.DARK_GRAY+"You don't have enough money to buy this!");
              e.setCancelled(true);
              p.closeInventory();
            } else {
              Economy.subtract(p.getName(), 30000);

              e.setCancelled(true);

              Random r = new Random();
              Location ol = e.getWhoClicked().getLocation();

              int x = r.nextInt(5000)+1;
              int y = 150;
              int z = r.nextInt(5000)+1;
              Location tpl = new Location(p.getWorld(), x, y, z);
              p.teleport(tpl);
              p.closeInventory();
              p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 200, 100));
              p.playSound(p.getLocation(), Sound.EXPLODE, 1.0F, 1.0F);
              p.sendMessage(""+ChatColor.RED+ChatColor.BOLD+"Insane"+ChatColor.GRAY+ChatColor.BOLD+"RTP "+ChatColor.DARK_GRAY+ol.distance(tpl)+" blocks away!");
            }
          } catch (NoLoanPermittedException e1) {
            e1.printStackTrace();
          }
          catch (UserDoesNotExistException e1) {
            e1.printStackTrace();
          }
        }
      }
    }
  }
}
