// Stand-in for Bukkit 1.8's org.bukkit.util.Vector.
package org.bukkit.util;

public class Vector {
    /**
     * Immutable here; Bukkit's Vector is mutable, with setters and arithmetic.
     */
    private final double x, y, z;

    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }
}
