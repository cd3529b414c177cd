/*
 * Runs the team game's menu and world events. Clicking the "Select Team" item opens a nine-slot
 * menu, and clicking its nether star or nether stalk moves the player between the God and Devils
 * maps in IntegerData, which PlayerJoin also fills. Those shared maps then decide the respawn
 * point and kit on each respawn, and whether breaking a block ends the game. Every block break is
 * cancelled. A Devils player breaking obsidian broadcasts the end and, three seconds later, kicks
 * everyone and reloads the server. Death drops are always cleared, so the respawn handler is what
 * hands out kits here.
 */
package me.allavan.events;

import me.allavan.cloud9.Main;
import me.allavan.data.IntegerData;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteract implements Listener {

    /**
     * The plugin reference is used for config reads and for scheduling the end-of-game task.
     */
    public Main plugin;

    public PlayerInteract(Main plugin) { this.plugin = plugin; }

    /**
     * Reacts to all four click actions, so left and right clicks both open the menu. The held item
     * is matched by its coloured display name, which must equal the name PlayerJoin gives the
     * paper selector. Items without meta are ignored before getDisplayName is read.
     */
    @EventHandler
    public void TeamSelect(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)
                || e.getAction().equals(Action.LEFT_CLICK_BLOCK) || e.getAction().equals(Action.LEFT_CLICK_AIR)) {
            if (p.getItemInHand().getItemMeta() == null) return;
            if ((ChatColor.GREEN + "" + ChatColor.BOLD + "Select Team").equalsIgnoreCase(p.getItemInHand().getItemMeta().getDisplayName())) {

                // The title, leading spaces included, is the key both click handlers compare
                // against, so it must be changed in all three places together.
                Inventory SelectTeam = Bukkit.createInventory(null, 9, ChatColor.GREEN + "" + ChatColor.BOLD + "         Select Team");

                ItemStack DevilsTeam = new ItemStack(Material.NETHER_STALK, 1);
                ItemMeta DevilsTeamMeta = DevilsTeam.getItemMeta();
                DevilsTeamMeta.setDisplayName(ChatColor.GRAY + "Join team:" + ChatColor.RED + ChatColor.BOLD + " Devils");
                DevilsTeam.setItemMeta(DevilsTeamMeta);
                // Devils sits in slot 6 and God in slot 2 of the nine-slot row; the click handlers
                // identify them by material, not by slot.
                SelectTeam.setItem(6, DevilsTeam);

                ItemStack GodTeam = new ItemStack(Material.NETHER_STAR, 1);
                ItemMeta GodTeamMeta = GodTeam.getItemMeta();
                GodTeamMeta.setDisplayName(ChatColor.GRAY + "Join team:" + ChatColor.AQUA + ChatColor.BOLD + " God");
                GodTeam.setItemMeta(GodTeamMeta);
                SelectTeam.setItem(2, GodTeam);

                p.openInventory(SelectTeam);
            }
        }
    }

    /**
     * Handles clicks on the God star. A click on an empty slot or on an item without meta is
     * cancelled in any inventory, before the title is checked. A join succeeds only when God has
     * fewer members than Devils. With God 1 and Devils 2, the player is removed from Devils and
     * added to God; with 2 and 2, the team is reported full.
     */
    @EventHandler
    public void GodTeam(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()) {
            e.setCancelled(true);
            return;
        }
        if (e.getInventory().getName().equalsIgnoreCase(ChatColor.GREEN + "" + ChatColor.BOLD + "         Select Team")) {
            if (e.getCurrentItem().getType() == Material.NETHER_STAR) {
                e.setCancelled(true);
                p.closeInventory();
                if (IntegerData.God.size() >= IntegerData.Devils.size()) {
                    p.sendMessage(ChatColor.RED + "This team is full!");
                } else {
                    IntegerData.Devils.remove(p);
                    // The map keys hold membership; the value is unused and stored as null.
                    IntegerData.God.put(p, null);
                    p.sendMessage(ChatColor.GREEN + "You joined the God team.");
                }
            }
        }
    }

    /**
     * Mirrors GodTeam for the nether stalk: a join needs Devils to be strictly smaller than God.
     * The player is removed from God before being added, so after switching they are in only one
     * map.
     */
    @EventHandler
    public void DevilTeam(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()) {
            e.setCancelled(true);
            return;
        }
        if (e.getInventory().getName().equalsIgnoreCase(ChatColor.GREEN + "" + ChatColor.BOLD + "         Select Team")) {
            if (e.getCurrentItem().getType() == Material.NETHER_STALK) {
                e.setCancelled(true);
                p.closeInventory();
                if (IntegerData.Devils.size() >= IntegerData.God.size()) {
                    p.sendMessage(ChatColor.RED + "This team is full!");
                } else {
                    IntegerData.God.remove(p);
                    IntegerData.Devils.put(p, null);
                    p.sendMessage(ChatColor.GREEN + "You joined the Devils team.");
                }
            }
        }
    }

    /**
     * Chooses the respawn point and kit from team membership, checking Devils first. A player in
     * neither map keeps the default respawn and inventory.
     */
    @EventHandler
    public void Respawn(PlayerRespawnEvent e) {
        Player p = e.getPlayer();
        if (IntegerData.Devils.containsKey(p)) {
            // Coordinates come from the spawndevil section of the config, in the player's current
            // world; an absent key reads as 0.0.
            Location loc = new Location(p.getWorld(), plugin.getConfig().getDouble("spawndevil.X"), plugin.getConfig().getDouble("spawndevil.Y"), plugin.getConfig().getDouble("spawndevil.Z"));
            loc.setPitch((float) plugin.getConfig().getDouble("spawndevil.Pitch"));
            loc.setYaw((float) plugin.getConfig().getDouble("spawndevil.Yaw"));
            e.setRespawnLocation(loc);

            // Inventory and armour are wiped before the kit is added, so repeated respawns do not
            // stack items.
            p.getInventory().clear();
            Main.clearArmor(p);

            ItemStack DevilTeam = new ItemStack(Material.NETHER_STALK, 1);
            ItemMeta DevilTeamMeta = DevilTeam.getItemMeta();
            DevilTeamMeta.setDisplayName(ChatColor.RED + "" + ChatColor.BOLD + "Devil Wand");
            DevilTeam.setItemMeta(DevilTeamMeta);
            p.getInventory().addItem(DevilTeam);

            ItemStack DevilSword = new ItemStack(Material.DIAMOND_SWORD, 1);
            ItemMeta DevilSwordMeta = DevilSword.getItemMeta();
            DevilSwordMeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "Devil Sword");
            DevilSword.setItemMeta(DevilSwordMeta);
            p.getInventory().addItem(DevilSword);

            ItemStack Boots = new ItemStack(Material.CHAINMAIL_BOOTS, 1);
            ItemStack Leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS, 1);
            ItemStack Chestplate = new ItemStack(Material.CHAINMAIL_CHESTPLATE, 1);
            ItemStack Helmet = new ItemStack(Material.CHAINMAIL_HELMET, 1);

            ItemStack DevilPickaxe = new ItemStack(Material.DIAMOND_PICKAXE, 1);
            ItemMeta DevilPickaxeMeta = DevilPickaxe.getItemMeta();
            DevilPickaxeMeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "Devil Pickaxe");
            DevilPickaxe.setItemMeta(DevilPickaxeMeta);
            p.getInventory().addItem(DevilPickaxe);

            // Armour is put straight into the armour slots rather than added to the inventory.
            p.getInventory().setBoots(Boots);
            p.getInventory().setLeggings(Leggings);
            p.getInventory().setChestplate(Chestplate);
            p.getInventory().setHelmet(Helmet);
        } else if (IntegerData.God.containsKey(p)) {
            // Same layout as the Devils branch, reading the spawngod section instead.
            Location loc = new Location(p.getWorld(), plugin.getConfig().getDouble("spawngod.X"), plugin.getConfig().getDouble("spawngod.Y"), plugin.getConfig().getDouble("spawngod.Z"));
            loc.setPitch((float) plugin.getConfig().getDouble("spawngod.Pitch"));
            loc.setYaw((float) plugin.getConfig().getDouble("spawngod.Yaw"));
            e.setRespawnLocation(loc);

            p.getInventory().clear();
            Main.clearArmor(p);

            ItemStack GodTeam = new ItemStack(Material.BLAZE_ROD, 1);
            ItemMeta GodTeamMeta = GodTeam.getItemMeta();
            GodTeamMeta.setDisplayName(ChatColor.AQUA + "" + ChatColor.BOLD + "God Wand");
            GodTeam.setItemMeta(GodTeamMeta);
            p.getInventory().addItem(GodTeam);

            ItemStack GodSword = new ItemStack(Material.DIAMOND_SWORD, 1);
            ItemMeta GodSwordMeta = GodSword.getItemMeta();
            GodSwordMeta.setDisplayName(ChatColor.GRAY + "" + ChatColor.BOLD + "God Sword");
            GodSword.setItemMeta(GodSwordMeta);
            p.getInventory().addItem(GodSword);

            ItemStack Boots = new ItemStack(Material.DIAMOND_BOOTS, 1);
            ItemStack Leggings = new ItemStack(Material.DIAMOND_LEGGINGS, 1);
            ItemStack Chestplate = new ItemStack(Material.DIAMOND_CHESTPLATE, 1);
            ItemStack Helmet = new ItemStack(Material.DIAMOND_HELMET, 1);

            p.getInventory().setBoots(Boots);
            p.getInventory().setLeggings(Leggings);
            p.getInventory().setChestplate(Chestplate);
            p.getInventory().setHelmet(Helmet);
        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent e){
        // Clearing drops keeps items off the ground, since the respawn handler hands out a fresh
        // kit.
        e.getDrops().clear();
    }

    /**
     * Block breaking is disabled for everyone. The event is cancelled up front, and only a Devils
     * player breaking obsidian has any further effect.
     */
    @EventHandler
    public void BlockBreak(BlockBreakEvent e) {
        Player p = e.getPlayer();
        e.setCancelled(true);
        if (IntegerData.Devils.containsKey(p)) {
            if (e.getBlock().getType() == Material.OBSIDIAN) {
                e.setCancelled(true);
                Bukkit.broadcastMessage(ChatColor.AQUA + "===================================================");
                Bukkit.broadcastMessage(ChatColor.GREEN + "" + ChatColor.BOLD + p.getName() + ChatColor.GRAY + " has broke the Obsidian Block! Game over!");
                Bukkit.broadcastMessage(ChatColor.AQUA + "===================================================");
                // The delay is 60 ticks, about three seconds at the normal 20 ticks per second,
                // which leaves time to read the broadcast before the kick and the server reload.
                Bukkit.getServer().getScheduler().runTaskLater(plugin, new Runnable() {
                    @Override
                    public void run() {
                        KickAll();
                        Bukkit.reload();
                    }
                }, 1 *60L);
            }
        }
    }

    /**
     * Kicks every online player with the game-over message; it runs in the delayed task, just
     * before the reload.
     */
    public void KickAll() {
        for (Player p : Bukkit.getOnlinePlayers()) {
            p.kickPlayer(ChatColor.RED + "Game over! Thanks for playing!");
        }
    }

}
