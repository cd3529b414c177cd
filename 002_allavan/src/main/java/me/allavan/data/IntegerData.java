/*
 * Holds the game's shared mutable state in static fields: countdowns, a started flag, god and
 * devil team maps keyed by player, two lists of names, and a per-player cooldown flag map.
 */
package me.allavan.data;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class IntegerData {
    public static int countdown = 60;
    public static int switchCountdown = 120;
    /**
     * This is evaluated once, when the class is first loaded, so it records the online count at
     * that moment.
     */
    public static int players = Bukkit.getServer().getOnlinePlayers().size();
    /**
     * OtherEvents treats 0 as not started and cancels entity-on-entity damage while the value
     * stays 0.
     */
    public static int started = 0;
    public static final HashMap<Player, String> God = new HashMap<Player, String>();
    public static final HashMap<Player, String> Devils = new HashMap<Player, String>();
    public static final ArrayList<String> godsswitch = new ArrayList<String>();
    public static final ArrayList<String> devilsswitch = new ArrayList<String>();
    public static final HashMap<Player, Boolean> cooldown = new HashMap<Player, Boolean>();
}
