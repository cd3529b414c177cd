// Stand-in for Bukkit 1.8's org.bukkit.entity.HumanEntity.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity extends LivingEntity {
    PlayerInventory getInventory();

    ItemStack getItemInHand();

    /**
     * Returns nothing here; Bukkit's openInventory returns the InventoryView.
     */
    void openInventory(Inventory inventory);

    void closeInventory();
}
