// Stand-in for Bukkit 1.8's org.bukkit.Color: the firework colours that the plug-ins name.
package org.bukkit;

public final class Color {
    public static final Color WHITE = new Color("WHITE"), BLACK = new Color("BLACK"), RED = new Color("RED"),
            MAROON = new Color("MAROON"), YELLOW = new Color("YELLOW");
    private final String name;

    private Color(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
