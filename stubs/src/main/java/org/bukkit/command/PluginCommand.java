// Stand-in for Bukkit 1.8's org.bukkit.command.PluginCommand: a plugin.yml command, run by its executor
// or, where none is set, by the plug-in's own onCommand; a false answer shows the sender the usage, "/name".
package org.bukkit.command;

import org.bukkit.plugin.java.JavaPlugin;

public class PluginCommand extends Command {
    private final JavaPlugin plugin;
    private CommandExecutor executor;

    public PluginCommand(String name, JavaPlugin plugin) {
        super(name);
        this.plugin = plugin;
    }

    public JavaPlugin getPlugin() { return plugin; }

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    /**
     * No enabled or permission check runs first, unlike Bukkit.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success = (executor != null ? executor : plugin).onCommand(sender, this, label, args);
        if (!success) sender.sendMessage("/" + getName());
        return success;
    }
}
