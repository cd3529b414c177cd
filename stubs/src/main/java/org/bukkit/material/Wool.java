// Stand-in for Bukkit 1.8's org.bukkit.material.Wool: wool of a dye colour.
package org.bukkit.material;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Not a MaterialData here, unlike Bukkit's Wool.
 */
public class Wool {
    private final DyeColor color;

    public Wool(DyeColor color) { this.color = color; }

    public ItemStack toItemStack(int amount) { return new ItemStack(Material.WOOL, amount, color.getWoolData()); }
}
