// Stand-in for Bukkit 1.8's org.bukkit.scheduler.BukkitScheduler: runs plug-in tasks on the server's ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private int lastId;

    private final class Task implements BukkitTask {
        final int id = ++lastId;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long next;
        boolean cancelled;

        Task(Plugin plugin, Runnable runnable, long delay, long period) {
            this.plugin = plugin; this.runnable = runnable; this.period = period;
            next = currentTick + Math.max(1, delay);
        }

        public int getTaskId() { return id; }

        public void cancel() { cancelled = true; }
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        // Does not check that the plug-in is non-null and enabled, which Bukkit enforces by
        // throwing.
        Task task = new Task(plugin, runnable, delay, period);
        tasks.add(task);
        return task;
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
        return runTaskTimer(plugin, runnable, delay, period).getTaskId();
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
        return runTaskTimer(plugin, runnable, delay, -1);
    }

    public void cancelTask(int id) {
        for (Task t : tasks) if (t.id == id) t.cancel();
    }

    public void cancelTasks(Plugin plugin) {
        for (Task t : tasks) if (t.plugin == plugin) t.cancel();
    }

    /**
     * Time moves only when tick is called, whereas Bukkit's server advances it every game tick.
     */
    public void tick() {
        currentTick++;
        for (Task t : new ArrayList<>(tasks)) {
            if (t.cancelled || t.next > currentTick) continue;
            try {
                t.runnable.run();
            } catch (RuntimeException e) {
                Bukkit.getServer().print("[console] Task #" + t.id + " for " + t.plugin.getName() + " generated an exception: " + e);
            }
            if (t.period > 0) t.next += t.period;
            else t.cancelled = true;
        }
        tasks.removeIf(t -> t.cancelled);
    }
}
