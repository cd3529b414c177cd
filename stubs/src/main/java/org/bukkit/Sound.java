// Stand-in for Bukkit 1.8's org.bukkit.Sound: the sounds that the plug-ins play.
package org.bukkit;

public enum Sound {
    CHEST_OPEN, EXPLODE, NOTE_PLING, LEVEL_UP, DIG_STONE
}
