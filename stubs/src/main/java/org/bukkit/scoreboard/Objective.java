// Stand-in for Bukkit 1.8's org.bukkit.scoreboard.Objective: a title, a display slot and the scores that are set.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

public class Objective {
    private String displayName;
    private DisplaySlot slot;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    Objective(String name) { displayName = name; }

    public void setDisplayName(String name) { displayName = name; }

    public DisplaySlot getDisplaySlot() { return slot; }

    public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

    public Score getScore(OfflinePlayer player) { return new Score(this, player.getName()); }

    /** The entries whose score is set, highest first, as the sidebar shows them. */
    @Override
    public String toString() {
        StringBuilder s = new StringBuilder(displayName);
        scores.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .forEach(e -> s.append(" | ").append(e.getKey()).append(" (").append(e.getValue()).append(")"));
        return s.toString();
    }
}
