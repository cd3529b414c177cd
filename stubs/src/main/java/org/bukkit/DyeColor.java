// Stand-in for Bukkit 1.8's org.bukkit.DyeColor: dye colours with their wool data value.
package org.bukkit;

public enum DyeColor {
    ORANGE(1), GREEN(13), RED(14);

    private final byte woolData;

    DyeColor(int woolData) { this.woolData = (byte) woolData; }

    public byte getWoolData() { return woolData; }
}
