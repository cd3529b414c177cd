// Stand-in for Bukkit 1.8's org.bukkit.scoreboard.Scoreboard: its objectives.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

public class Scoreboard {
    private final List<Objective> objectives = new ArrayList<>();

    /**
     * Accepts duplicate names and ignores criteria, whereas Bukkit throws on a duplicate.
     */
    public Objective registerNewObjective(String name, String criteria) {
        Objective objective = new Objective(name);
        objectives.add(objective);
        return objective;
    }

    public Objective getObjective(DisplaySlot slot) {
        for (Objective o : objectives) if (o.getDisplaySlot() == slot) return o;
        return null;
    }
}
