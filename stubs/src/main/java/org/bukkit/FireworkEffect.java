// Stand-in for Bukkit 1.8's org.bukkit.FireworkEffect: a firework burst and its builder.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
    public enum Type { BALL, BURST }

    private final boolean flicker, trail;
    private final Type type;
    private final List<Color> colors, fades;

    private FireworkEffect(Builder b) {
        flicker = b.flicker; trail = b.trail; type = b.type; colors = b.colors; fades = b.fades;
    }

    public static Builder builder() { return new Builder(); }

    @Override
    public String toString() {
        return type + " " + colors + " fade " + fades + (flicker ? " flicker" : "") + (trail ? " trail" : "");
    }

    public static final class Builder {
        private boolean flicker, trail;
        private Type type = Type.BALL;
        private final List<Color> colors = new ArrayList<>(), fades = new ArrayList<>();

        public Builder flicker(boolean flicker) { this.flicker = flicker; return this; }

        public Builder trail(boolean trail) { this.trail = trail; return this; }

        public Builder with(Type type) { this.type = type; return this; }

        public Builder withColor(Color color) { colors.add(color); return this; }

        public Builder withFade(Color color) { fades.add(color); return this; }

        /**
         * There is no colour check here; Bukkit's build throws when no colour was added.
         */
        public FireworkEffect build() { return new FireworkEffect(this); }
    }
}
