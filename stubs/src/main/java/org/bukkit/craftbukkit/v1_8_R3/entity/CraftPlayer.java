// Stand-in for CraftBukkit 1.8.8's CraftPlayer: an online player of the stand-in server, whose screen is the
// console: what it sees and hears is printed as "[NAME tag] text".
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

import net.minecraft.server.v1_8_R3.EntityPlayer;

/**
 * Respawns the player at once on death, whereas in CraftBukkit a dead player waits until the
 * client asks to respawn.
 */
public class CraftPlayer extends CraftLivingEntity implements Player {
    private final String name;
    private final EntityPlayer handle = new EntityPlayer(this);
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<>();
    private Inventory openInventory;
    private Scoreboard scoreboard;
    private int foodLevel = 20;

    public CraftPlayer(World world, String name) {
        super(world, world.getSpawnLocation(), EntityType.PLAYER, null);
        this.name = name;
    }

    public EntityPlayer getHandle() { return handle; }

    /** Prints what this player sees or hears. */
    public void show(String tag, String text) {
        Bukkit.getServer().print("[" + name + (tag == null ? "" : " " + tag) + "] " + text);
    }

    public String getName() { return name; }

    public void sendMessage(String message) { show(null, message); }

    /**
     * Only nodes added here count, whereas in Bukkit an unset node falls back to its default,
     * which grants operators.
     */
    public boolean hasPermission(String node) { return permissions.contains(node.toLowerCase()); }

    public void addPermission(String node) { permissions.add(node.toLowerCase()); }

    @Override
    public boolean teleport(Location to) {
        super.teleport(to);
        show("teleport", to.toString());
        return true;
    }

    /**
     * Location, volume and pitch are ignored, whereas Bukkit plays the sound at that location.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) { show("sound", sound.name()); }

    public boolean performCommand(String command) { return Bukkit.getServer().dispatchCommand(this, command); }

    public void kickPlayer(String reason) {
        show("kicked", reason);
        Bukkit.getServer().quit(this);
    }

    /**
     * Null until set, whereas CraftBukkit returns the server's main scoreboard.
     */
    public Scoreboard getScoreboard() { return scoreboard; }

    public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

    public PlayerInventory getInventory() { return inventory; }

    public ItemStack getItemInHand() { return inventory.getItemInHand(); }

    /**
     * Null with no menu open, whereas Bukkit returns an InventoryView and never null.
     */
    public Inventory getOpenInventory() { return openInventory; }

    public void openInventory(Inventory menu) {
        openInventory = menu;
        show("menu", menu.getName());
        Map<String, List<Integer>> slots = new LinkedHashMap<>();
        for (int i = 0; i < menu.getSize(); i++) {
            if (menu.getItem(i) != null) slots.computeIfAbsent(menu.getItem(i).toString(), k -> new ArrayList<>()).add(i);
        }
        slots.forEach((item, at) -> show("menu", "  " + at + " " + item));
    }

    public void closeInventory() {
        if (openInventory == null) return;
        openInventory = null;
        show("menu", "closed");
    }

    public int getFoodLevel() { return foodLevel; }

    public void setFoodLevel(int level) { foodLevel = level; }

    /** Dies: the drops are shown and the inventory emptied, then the player respawns. */
    @Override
    protected void die() {
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack i : inventory.getContents()) if (i != null) drops.add(i);
        for (ItemStack i : inventory.getArmorContents()) if (i != null) drops.add(i);
        PlayerDeathEvent death = Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(drops));
        Bukkit.getServer().print("[world] " + name + " died, drops: " + death.getDrops());
        inventory.clear();
        health = 20;
        fireTicks = 0;
        effects.clear();
        PlayerRespawnEvent respawn = Bukkit.getPluginManager().callEvent(new PlayerRespawnEvent(this, getWorld().getSpawnLocation()));
        teleport(respawn.getRespawnLocation());
    }

    @Override
    public String toString() { return name + " " + super.toString() + ", food " + foodLevel; }
}
