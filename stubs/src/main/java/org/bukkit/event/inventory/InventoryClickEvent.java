// Stand-in for Bukkit 1.8's org.bukkit.event.inventory.InventoryClickEvent: a click on a slot of the open menu.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
    private final HumanEntity who;
    private final Inventory inventory;
    private final int slot;

    public InventoryClickEvent(HumanEntity who, Inventory inventory, int slot) {
        this.who = who;
        this.inventory = inventory;
        this.slot = slot;
    }

    public HumanEntity getWhoClicked() { return who; }

    public Inventory getInventory() { return inventory; }

    /**
     * Reads only this inventory, whereas in Bukkit the clicked slot may lie in the player's own
     * inventory.
     */
    public ItemStack getCurrentItem() { return inventory.getItem(slot); }
}
