// Stand-in for Bukkit 1.8's org.bukkit.plugin.PluginManager: loads plug-ins from their jars (plugin.yml, a class
// loader of their own), enables and disables them, and passes events to their @EventHandler methods.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private record Handler(Plugin plugin, Listener listener, Method method) {}

    private final Server server;
    private final Map<JavaPlugin, URLClassLoader> plugins = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    public PluginManager(Server server) { this.server = server; }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method m : listener.getClass().getDeclaredMethods()) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
                m.setAccessible(true);
                // Priority and ignoreCancelled are ignored, so handlers run in registration order,
                // unlike Bukkit, which orders them by priority.
                handlers.add(new Handler(plugin, listener, m));
            }
        }
    }

    /** Passes the event to the handlers of its own class, as Bukkit's handler lists do, and hands it back. */
    public <T extends Event> T callEvent(T event) {
        for (Handler h : new ArrayList<>(handlers)) {
            if (h.method.getParameterTypes()[0] != event.getClass()) continue;
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                server.print("[console] Could not pass event " + event.getClass().getSimpleName() + " to "
                        + h.plugin.getName() + ": " + e.getCause());
                e.getCause().printStackTrace();
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event;
    }

    /**
     * Also enables the plug-in and logs any error instead of throwing, unlike Bukkit, whose
     * loadPlugin only loads it.
     */
    public void loadPlugin(File file) {
        JavaPlugin plugin = null;
        try {
            URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, Server.class.getClassLoader()) {
                @Override
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    // Looks in the jar before the server's loader, unlike Bukkit's plug-in loader,
                    // which asks its parent first.
                    synchronized (getClassLoadingLock(name)) {
                        Class<?> c = findLoadedClass(name);
                        if (c != null) return c;
                        try {
                            return findClass(name);
                        } catch (ClassNotFoundException e) {
                            return super.loadClass(name, resolve);
                        }
                    }
                }
            };
            Map<?, ?> yml;
            try (InputStream in = loader.findResource("plugin.yml").openStream()) {
                yml = (Map<?, ?>) new Yaml().load(in);
            }
            String name = String.valueOf(yml.get("name"));
            plugin = (JavaPlugin) loader.loadClass(String.valueOf(yml.get("main"))).getDeclaredConstructor().newInstance();
            plugin.init(name, new File(server.getFolder(), "plugins/" + name));
            plugins.put(plugin, loader);
            Map<?, ?> commands = (Map<?, ?>) yml.get("commands");
            if (commands != null) {
                for (Object c : commands.keySet()) {
                    server.getCommandMap().put(c.toString().toLowerCase(), new PluginCommand(c.toString(), plugin));
                }
            }
            server.print("[console] [" + name + "] Enabling " + name + " v" + yml.get("version"));
            plugin.onEnable();
        } catch (Throwable t) {
            server.print("[console] Error occurred while enabling " + file + ": " + t);
            t.printStackTrace();
            if (plugin != null) disablePlugin(plugin);
        }
    }

    public void disablePlugins() {
        // Goes in load order, unlike Bukkit, which disables plug-ins in reverse.
        for (JavaPlugin plugin : new ArrayList<>(plugins.keySet())) {
            try {
                plugin.onDisable();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            disablePlugin(plugin);
        }
    }

    private void disablePlugin(JavaPlugin plugin) {
        server.getScheduler().cancelTasks(plugin);
        handlers.removeIf(h -> h.plugin == plugin);
        server.getCommandMap().values().removeIf(c -> c.getPlugin() == plugin);
        try {
            plugins.remove(plugin).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
