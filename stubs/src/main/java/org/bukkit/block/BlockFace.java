// Stand-in for Bukkit 1.8's org.bukkit.block.BlockFace.
package org.bukkit.block;

public enum BlockFace {
    UP
}
