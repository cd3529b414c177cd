// Stand-in for Bukkit 1.8's org.bukkit.event.block.BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Bukkit's BlockPlaceEvent is a BlockEvent, not a PlayerEvent.
 */
public class BlockPlaceEvent extends PlayerEvent {
    private final Block block;

    public BlockPlaceEvent(Block block, Player player) {
        super(player);
        this.block = block;
    }

    public Block getBlock() { return block; }
}
