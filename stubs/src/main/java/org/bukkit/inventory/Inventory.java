// Stand-in for Bukkit 1.8's org.bukkit.inventory.Inventory: a titled row of slots (a menu or a player's inventory).
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
    private final String name;
    private final ItemStack[] items;

    public Inventory(int size, String name) {
        this.name = name;
        items = new ItemStack[size];
    }

    public String getName() { return name; }

    public int getSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            // Each item takes the first empty slot, whereas Bukkit first merges it into matching
            // stacks.
            int slot = Arrays.asList(items).indexOf(null);
            if (slot < 0) left.put(i, add[i]);
            else setItem(slot, add[i]);
        }
        return left;
    }

    public ItemStack[] getContents() { return items.clone(); }

    public void clear() { Arrays.fill(items, null); }
}
