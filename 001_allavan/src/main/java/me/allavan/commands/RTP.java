/*
 * Builds and opens the RandomTP chest menu for a player running the command, and Interactions
 * handles the clicks in it. A 45-slot inventory gets a border of stained glass panes named with a
 * single space, plus three wool buttons, green, orange and red, in the middle row at slots 20, 22
 * and 24. Each button's coloured display name is what the click handler matches, while the lore
 * only shows radius and cost as text. Non-player senders get a short refusal.
 */
package me.allavan.commands;

import java.util.ArrayList;
import java.util.List;

import me.allavan.rtp.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Wool;

public class RTP implements CommandExecutor {
  public RTP(Main pl) {
  }

  public boolean onCommand(CommandSender sender, Command cmd, String label, String [] args) {
    if ((sender instanceof Player)) {
      Player p = (Player)sender;
      // No holder and 45 slots, five rows of nine; the title colour codes must stay in step with
      // the contains check in Interactions.
      Inventory inv = Bukkit.createInventory(null, 45, "" + ChatColor.RED + ChatColor.BOLD + "RandomTP");
      ItemStack gp = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short)15);

      ItemMeta gpm = gp.getItemMeta();
      gpm.setDisplayName(" ");
      gp.setItemMeta(gpm);
      // Slots 0 to 9 cover the top row and the first slot of row two, while 17, 18, 26, 27 and 35
      // are the side edges of rows two to four; setting those inside the loop repeats the same
      // writes on each pass.
      for (int slot = 0; slot <= 9; slot++) {
        inv.setItem(slot, gp);
        inv.setItem(17, gp);
        inv.setItem(18, gp);
        inv.setItem(26, gp);
        inv.setItem(27, gp);
        inv.setItem(35, gp);
      }
      // Slots 36 to 44 are the full bottom row.
      for (int slot = 36; slot <= 44; slot++) {
        inv.setItem(slot, gp);
      }

      ItemStack s = createItem(DyeColor.GREEN);
      ItemMeta sm = s.getItemMeta();
      // Renaming or recolouring this breaks the NEAR TP match in Interactions.
      sm.setDisplayName(""+ChatColor.GREEN+ChatColor.BOLD+"NEAR TP");
      List<String> lore = new ArrayList<>();

      lore.add("");
      lore.add(ChatColor.GRAY + "----------------------");
      lore.add("");
      lore.add(ChatColor.GRAY+"Click to purchase a");
      lore.add(""+ChatColor.GREEN+ChatColor.BOLD+"NEAR TP");
      lore.add(""+ChatColor.GREEN);
      // Radius and cost here are display text only; the real range and price sit in Interactions
      // and must be edited there too.
      lore.add(""+ChatColor.RED+ChatColor.BOLD+"Radius "+ChatColor.GRAY+">> "+ChatColor.GOLD+"2,000 x 2,000");
      lore.add(""+ChatColor.GREEN);
      lore.add(""+ChatColor.RED+ChatColor.BOLD+"Cost "+ChatColor.GRAY+">> "+ChatColor.GREEN+"$10,000");
      lore.add(""+ChatColor.GREEN);
      lore.add(ChatColor.GRAY + "----------------------");
      sm.setLore(lore);
      s.setItemMeta(sm);
      inv.setItem(20, s);

      ItemStack m = createItem(DyeColor.ORANGE);
      ItemMeta mm = m.getItemMeta();
      mm.setDisplayName(""+ChatColor.GOLD+ChatColor.BOLD+"MEDIUM TP");
      List<String> lore2 = new ArrayList<>();

      lore2.add("");
      lore2.add(ChatColor.GRAY + "----------------------");
      lore2.add("");
      lore2.add(ChatColor.GRAY+"Click to purchase a");
      lore2.add(""+ChatColor.GOLD+ChatColor.BOLD+"MEDIUM TP");
      lore2.add(""+ChatColor.GREEN);
      lore2.add(""+ChatColor.RED+ChatColor.BOLD+"Radius "+ChatColor.GRAY+">> "+ChatColor.GOLD+"3,500 x 3,500");
      lore2.add(""+ChatColor.GREEN);
      lore2.add(""+ChatColor.RED+ChatColor.BOLD+"Cost "+ChatColor.GRAY+">> "+ChatColor.GREEN+"$20,000");
      lore2.add(""+ChatColor.GREEN);
      lore2.add(ChatColor.GRAY + "----------------------");
      mm.setLore(lore2);
      m.setItemMeta(mm);
      inv.setItem(22, m);

      ItemStack f = createItem(DyeColor.RED);
      ItemMeta fm = f.getItemMeta();
      fm.setDisplayName(""+ChatColor.RED+ChatColor.BOLD+"EXTREME TP");
      List<String> lore3 = new ArrayList<>();

      lore3.add("");
      lore3.add(ChatColor.GRAY + "----------------------");
      lore3.add("");
      lore3.add(ChatColor.GRAY+"Click to purchase a");
      lore3.add(""+ChatColor.RED+ChatColor.BOLD+"EXTREME TP");
      lore3.add(""+ChatColor.GREEN);
      lore3.add(""+ChatColor.RED+ChatColor.BOLD+"Radius "+ChatColor.GRAY+">> "+ChatColor.GOLD+"5,000 x 5,000");
      lore3.add(""+ChatColor.GREEN);
      lore3.add(""+ChatColor.RED+ChatColor.BOLD+"Cost "+ChatColor.GRAY+">> "+ChatColor.GREEN+"$30,000");
      lore3.add(""+ChatColor.GREEN);
      lore3.add(ChatColor.GRAY + "----------------------");
      fm.setLore(lore3);
      f.setItemMeta(fm);
      inv.setItem(24, f);

      p.playSound(p.getLocation(), Sound.CHEST_OPEN, 1.0F, 1.0F);
      p.openInventory(inv);
      return true;
    }
    // Console and command blocks reach this branch; returning true keeps Bukkit from printing the
    // command usage.
    if (!(sender instanceof Player)) {
      sender.sendMessage("Players Only!");
      return true;
    }
    return false;
  }

  private ItemStack createItem(DyeColor dc)
  {
    // Makes one wool block in the given dye colour, built through the legacy material data class.
    return new Wool(dc).toItemStack(1);
  }
}
