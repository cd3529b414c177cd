// Stand-in for Bukkit 1.8's org.bukkit.Effect: the world effects that the plug-ins play.
package org.bukkit;

public enum Effect {
    SMOKE
}
