// Stand-in for the Minecraft 1.8 server (CraftBukkit) behind org.bukkit.Server: the world, online players,
// plug-ins, commands and the tick loop, with everything a player would see printed as a line.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.earth2me.essentials.api.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * This is a class here, where Bukkit's Server is an interface that CraftBukkit implements.
 */
public class Server {
    private final File folder;
    private final PrintStream out;
    /** Real time that one tick takes; 0 runs the ticks at once. */
    public long tickMillis = 50;
    private final CraftWorld world = new CraftWorld("world");
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<File> pluginFiles = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) { print("[console] " + message); }

        public String getName() { return "CONSOLE"; }

        public boolean hasPermission(String node) { return true; }
    };

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        Bukkit.setServer(this);
        Economy.reset();
    }

    public File getFolder() { return folder; }

    public void load(File pluginFile) {
        pluginFiles.add(pluginFile);
        pluginManager.loadPlugin(pluginFile);
    }

    public void reload() {
        pluginManager.disablePlugins();
        for (File f : pluginFiles) pluginManager.loadPlugin(f);
        print("[console] Reload complete.");
    }

    /**
     * The lookup is case-sensitive here; CraftBukkit looks worlds up ignoring case.
     */
    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }

    public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<>(players.values()); }

    /**
     * This is an exact, case-insensitive match only; CraftBukkit also falls back to the closest
     * online name that starts with the given text.
     */
    public Player getPlayer(String name) { return players.get(name.toLowerCase()); }

    public PluginManager getPluginManager() { return pluginManager; }

    public BukkitScheduler getScheduler() { return scheduler; }

    public ScoreboardManager getScoreboardManager() { return scoreboardManager; }

    public Map<String, PluginCommand> getCommandMap() { return commands; }

    public CommandSender getConsoleSender() { return console; }

    public Player join(String name) {
        CraftPlayer p = new CraftPlayer(world, name);
        players.put(name.toLowerCase(), p);
        world.addEntity(p);
        Economy.createNPC(name);
        PlayerJoinEvent e = pluginManager.callEvent(new PlayerJoinEvent(p, ChatColor.YELLOW + name + " joined the game"));
        if (e.getJoinMessage() != null) broadcastMessage(e.getJoinMessage());
        return p;
    }

    public void quit(Player p) {
        pluginManager.callEvent(new PlayerQuitEvent(p));
        players.remove(p.getName().toLowerCase());
        world.removeEntity(p);
        // The quit message is fixed here; CraftBukkit broadcasts the event's quit message, which
        // listeners may change or clear.
        broadcastMessage(ChatColor.YELLOW + p.getName() + " left the game");
    }

    public int broadcastMessage(String message) {
        print("[broadcast] " + message);
        return players.size();
    }

    public boolean dispatchCommand(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        try {
            return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            e.printStackTrace();
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
    }

    public void tick(int ticks) throws InterruptedException {
        for (int i = 0; i < ticks; i++) {
            scheduler.tick();
            for (Entity e : world.getEntities()) ((org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity) e).tick();
            Thread.sleep(tickMillis);
        }
    }

    public void print(String line) { out.println(ChatColor.stripColor(line)); }
}
