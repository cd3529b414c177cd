/*
 * Prepares each joining player for the lobby. It sets the tab header and footer, applies the
 * configured join message, refreshes the shared player count, teleports the player to the
 * configured lobby point, shows an action-bar status and hands out the paper team selector. New
 * players go to the smaller team in the same IntegerData maps PlayerInteract uses, with Devils
 * winning a tie, and quitting removes them from both maps. Action-bar text is sent as a raw server
 * packet, and interaction with invisible armor stands is blocked.
 */
package me.allavan.events;

import java.util.ArrayList;

import me.allavan.cloud9.Main;
import me.allavan.data.IntegerData;
import me.allavan.utils.tabHF;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerJoin implements Listener {

    public Main plugin;

    public PlayerJoin(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        final Player p = e.getPlayer();
        Main.clearArmor(p);
        tabHF.sendTabHF(p, ChatColor.WHITE + "-=+" + ChatColor.AQUA + "" + ChatColor.BOLD + "Cloud9" + ChatColor.RED + "+=-", ChatColor.WHITE + "-=+" + ChatColor.AQUA + "" + ChatColor.BOLD + "Welcome to Cloud9" + ChatColor.RED + "+=-");
        // The Messages.ServerJoin key must be set, because getString's result is used without a
        // null check. "[player]" is replaced with the name, and & codes become colours.
        String JoinMessage = plugin.getConfig().getString("Messages.ServerJoin");
        JoinMessage = JoinMessage.replace("[player]", p.getName());
        JoinMessage = ChatColor.translateAlternateColorCodes('&', JoinMessage);
        e.setJoinMessage(JoinMessage);
        IntegerData.players = Bukkit.getServer().getOnlinePlayers().size();
        p.getInventory().clear();
        // The lobby point is read through Main.instance rather than the stored plugin field, and
        // is placed in the joining player's world.
        Location lobbyloc = new Location(p.getWorld(), Main.instance.getConfig().getDouble("lobby.X"), Main.instance.getConfig().getDouble("lobby.Y"), Main.instance.getConfig().getDouble("lobby.Z"));
        lobbyloc.setPitch((float) Main.instance.getConfig().getDouble("lobby.Pitch"));
        lobbyloc.setYaw((float) Main.instance.getConfig().getDouble("lobby.Yaw"));
        p.teleport(lobbyloc);
        // The countdown is shown once, at join; this handler does not refresh it.
        sendActionBar(p, ChatColor.YELLOW + "Players: " + ChatColor.GRAY + IntegerData.players + ChatColor.DARK_PURPLE + " | " + ChatColor.YELLOW + "Starting in: " + ChatColor.GRAY + IntegerData.countdown);
        p.getInventory().clear();

        ItemStack TeamSelector = new ItemStack(Material.PAPER, 1);
        ItemMeta TeamSelectorMeta = TeamSelector.getItemMeta();
        // This name must match the string TeamSelect compares against, or the menu will not open.
        TeamSelectorMeta.setDisplayName(ChatColor.GREEN + "" + ChatColor.BOLD + "Select Team");
        ArrayList<String> lore1 = new ArrayList<>();
        lore1.add("");
        lore1.add(ChatColor.GRAY + "Right click this item to select your team.");
        TeamSelectorMeta.setLore(lore1);
        TeamSelector.setItemMeta(TeamSelectorMeta);
        p.getInventory().addItem(TeamSelector);
        // Devils wins a tie: with 0 and 0 the first player joins Devils, and the second joins God,
        // since God's 0 is then below Devils' 1.
        if (IntegerData.God.size() >= IntegerData.Devils.size()) {
            IntegerData.Devils.put(p, null);
        } else {
            IntegerData.God.put(p, null);
        }
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        // The quitting player is still online during the event
        IntegerData.players = Bukkit.getServer().getOnlinePlayers().size() - 1;
        IntegerData.Devils.remove(e.getPlayer());
        IntegerData.God.remove(e.getPlayer());
    }


    /**
     * Wraps the text in a JSON chat component and sends it with position byte 2, which the 1.8
     * client shows above the hotbar instead of in chat. The cast requires the CraftBukkit player
     * class of that server version.
     */
    public static void sendActionBar(Player player, String message){
        CraftPlayer p = (CraftPlayer) player;
        IChatBaseComponent cbc = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + message + "\"}");
        PacketPlayOutChat ppoc = new PacketPlayOutChat(cbc, (byte)2);
        p.getHandle().playerConnection.sendPacket(ppoc);
    }
    @EventHandler
    public void manipulate(PlayerArmorStandManipulateEvent e) {
        // Only invisible stands are protected; visible ones can still be edited.
        if (!e.getRightClicked().isVisible()) {
            e.setCancelled(true);
        }
    }
}
