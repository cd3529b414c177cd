// Stand-in for Bukkit 1.8's org.bukkit.scoreboard.ScoreboardManager.
package org.bukkit.scoreboard;

public class ScoreboardManager {
    /**
     * No main scoreboard, unlike Bukkit's getMainScoreboard.
     */
    public Scoreboard getNewScoreboard() { return new Scoreboard(); }
}
