// Stand-in for the Minecraft server's console (CraftBukkit's Main): loads the plug-in jars named on the command line,
// then reads console lines from standard input until "stop" (the lines are listed in the README).
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Predicate;

import com.earth2me.essentials.api.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.util.Vector;

public class Main {
    /**
     * Unlike CraftBukkit's Main, which takes server options and starts a networked server, each
     * argument here is a plug-in jar, and console lines stand in for players' actions.
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        for (String jar : args) server.load(new File(jar));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) line(server, line);
        server.getPluginManager().disablePlugins();
    }

    /** Runs one console line. */
    public static void line(Server s, String line) {
        String[] w = line.trim().split(" +");
        World world = s.getWorld("world");
        try {
            switch (w[0]) {
                case "" -> { }
                case "join" -> s.join(w[1]);
                case "quit" -> s.quit(player(s, w[1]));
                case "spawn" -> world.spawnEntity(new Location(world, num(w[2]), num(w[3]), num(w[4])), EntityType.valueOf(w[1].toUpperCase()));
                case "setblock" -> block(world, w, 1).setType(Material.valueOf(w[4].toUpperCase()));
                case "reload" -> Bukkit.reload();
                case "wait" -> s.tick((int) (num(w[1]) * 20));
                case "entities" -> world.getEntities().forEach(e -> s.print("[entities] " + e));
                default -> {
                    if (w[0].startsWith("/")) s.dispatchCommand(s.getConsoleSender(), line.trim().substring(1));
                    else act(s, player(s, w[0]), w, line.trim().substring(w[0].length()).trim());
                }
            }
        } catch (Exception e) {
            s.print("[console] Can't do \"" + line.trim() + "\": " + e);
        }
    }

    private static void act(Server s, CraftPlayer p, String[] w, String rest) throws Exception {
        World world = p.getWorld();
        if (rest.startsWith("/")) {
            p.performCommand(rest.substring(1));
            return;
        }
        switch (w[1]) {
            case "chat" -> {
                String text = rest.substring(4).trim();
                if (fire(s, new AsyncPlayerChatEvent(p, text))) s.broadcastMessage("<" + p.getName() + "> " + text);
            }
            case "hold" -> p.getInventory().setHeldItemSlot(Integer.parseInt(w[2]));
            case "left" -> fire(s, new PlayerInteractEvent(p, Action.LEFT_CLICK_AIR));
            case "right" -> fire(s, new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
            case "click" -> {
                Inventory menu = p.getOpenInventory();
                if (menu == null) throw new IllegalStateException(p.getName() + " has no menu open");
                int slot = Integer.parseInt(w[2]);
                ItemStack item = menu.getItem(slot);
                if (fire(s, new InventoryClickEvent(p, menu, slot)) && item != null) {
                    // A click takes the whole item out of the menu, where in the game it goes onto
                    // the cursor.
                    menu.setItem(slot, null);
                    p.show("menu", "took " + item + " from slot " + slot);
                }
            }
            case "interact" -> fire(s, new PlayerInteractEntityEvent(p, nearest(p, e -> !(e instanceof Player))));
            case "attack" -> {
                Entity target = w.length > 2 ? player(s, w[2]) : nearest(p, e -> true);
                // Each hit does 1 damage whatever is held; in the game the damage depends on the
                // weapon.
                if (fire(s, new EntityDamageByEntityEvent(target))) {
                    ((Damageable) target).damage(1);
                    Location from = p.getLocation(), to = target.getLocation();
                    double dx = to.getX() - from.getX(), dz = to.getZ() - from.getZ(), len = Math.max(Math.hypot(dx, dz), 1e-9);
                    target.setVelocity(new Vector(dx / len * 0.4, 0, dz / len * 0.4));
                    s.print("[world] " + p.getName() + " hits " + target);
                }
            }
            case "break" -> {
                Block b = block(world, w, 2);
                if (fire(s, new BlockBreakEvent(b, p))) {
                    s.print("[world] " + p.getName() + " breaks " + b.getType() + " at " + b.getLocation());
                    b.setType(Material.AIR);
                }
            }
            case "place" -> {
                Block b = block(world, w, 2);
                Material type = Material.valueOf(w[5].toUpperCase());
                if (fire(s, new BlockPlaceEvent(b, p))) {
                    b.setType(type);
                    s.print("[world] " + p.getName() + " places " + type + " at " + b.getLocation());
                }
            }
            case "drop" -> {
                ItemStack item = p.getItemInHand();
                if (fire(s, new PlayerDropItemEvent(p))) {
                    // The whole stack in hand is cleared, where a plain drop in the game throws
                    // out one item.
                    p.getInventory().setItemInHand(null);
                    s.print("[world] " + p.getName() + " drops " + item);
                }
            }
            case "pickup" -> {
                if (fire(s, new PlayerPickupItemEvent(p))) {
                    // Any pickup gives one STONE; in the game the player gets the item lying on
                    // the ground.
                    p.getInventory().addItem(new ItemStack(Material.STONE, 1));
                    s.print("[world] " + p.getName() + " picks up STONE");
                }
            }
            case "hunger" -> {
                if (fire(s, new FoodLevelChangeEvent())) p.setFoodLevel(p.getFoodLevel() - 1);
            }
            case "die" -> p.damage(p.getHealth());
            case "armorstand" -> fire(s, new PlayerArmorStandManipulateEvent(p, (ArmorStand) nearest(p, e -> e instanceof ArmorStand)));
            case "perm" -> p.addPermission(w[2]);
            case "money" -> Economy.setMoney(p.getName(), num(w[2]));
            case "give" -> p.getInventory().addItem(new ItemStack(Material.valueOf(w[2].toUpperCase()), w.length > 3 ? Integer.parseInt(w[3]) : 1));
            case "tp" -> p.teleport(new Location(world, num(w[2]), num(w[3]), num(w[4]),
                    w.length > 6 ? (float) num(w[5]) : 0, w.length > 6 ? (float) num(w[6]) : 0));
            case "info" -> {
                p.show("info", p + ", balance " + Economy.getMoney(p.getName()));
                StringBuilder items = new StringBuilder("hand slot " + p.getInventory().getHeldItemSlot() + ", inventory:");
                ItemStack[] contents = p.getInventory().getContents();
                for (int i = 0; i < contents.length; i++) if (contents[i] != null) items.append(" ").append(i).append(" ").append(contents[i]).append(";");
                p.show("info", items.toString());
                p.show("info", "armour (boots to helmet) " + Arrays.toString(p.getInventory().getArmorContents()));
                if (p.getScoreboard() != null && p.getScoreboard().getObjective(DisplaySlot.SIDEBAR) != null) {
                    p.show("sidebar", p.getScoreboard().getObjective(DisplaySlot.SIDEBAR).toString());
                }
            }
            default -> throw new IllegalArgumentException("unknown line");
        }
    }

    /** Calls the event; a cancelled one is said on the console. True when it went through. */
    private static boolean fire(Server s, Event e) {
        // A real server prints nothing when an event is cancelled; the console line here shows it.
        if (!s.getPluginManager().callEvent(e).isCancelled()) return true;
        s.print("[console] " + e.getClass().getSimpleName() + " cancelled");
        return false;
    }

    private static CraftPlayer player(Server s, String name) {
        Player p = s.getPlayer(name);
        if (p == null) throw new IllegalArgumentException(name + " is not online");
        return (CraftPlayer) p;
    }

    private static Entity nearest(Player p, Predicate<Entity> which) {
        return p.getWorld().getEntities().stream().filter(e -> e != p && which.test(e))
                .min(Comparator.comparingDouble(e -> e.getLocation().distance(p.getLocation())))
                .orElseThrow(() -> new IllegalStateException("no such entity near " + p.getName()));
    }

    private static Block block(World world, String[] w, int at) {
        return world.getBlockAt(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
    }

    private static double num(String s) { return Double.parseDouble(s); }
}
