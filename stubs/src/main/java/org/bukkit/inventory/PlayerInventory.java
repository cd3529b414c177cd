// Stand-in for Bukkit 1.8's org.bukkit.inventory.PlayerInventory: 36 slots, a held hot-bar slot and four armour slots.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    private final ItemStack[] armor = new ItemStack[4];
    private int heldSlot;

    public PlayerInventory() { super(36, "container.inventory"); }

    public int getHeldItemSlot() { return heldSlot; }

    /**
     * Accepts any slot, whereas Bukkit rejects values outside 0 to 8.
     */
    public void setHeldItemSlot(int slot) { heldSlot = slot; }

    public ItemStack getItemInHand() {
        ItemStack item = getItem(heldSlot);
        return item == null ? new ItemStack(Material.AIR, 0) : item;
    }

    public void setItemInHand(ItemStack item) { setItem(heldSlot, item); }

    /** Boots, leggings, chestplate, helmet, as in Bukkit. */
    public ItemStack[] getArmorContents() { return armor.clone(); }

    public void setBoots(ItemStack item) { armor[0] = item; }

    public void setLeggings(ItemStack item) { armor[1] = item; }

    public void setChestplate(ItemStack item) { armor[2] = item; }

    public void setHelmet(ItemStack item) { armor[3] = item; }

    @Override
    public void clear() {
        super.clear();
        Arrays.fill(armor, null);
    }
}
