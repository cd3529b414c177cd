// Stand-in for Bukkit 1.8's org.bukkit.inventory.meta.FireworkMeta: the effects of a firework.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
    private List<FireworkEffect> effects = new ArrayList<>();

    /**
     * Adds null too, unlike Bukkit, which rejects it.
     */
    public void addEffect(FireworkEffect effect) { effects.add(effect); }

    public List<FireworkEffect> getEffects() { return new ArrayList<>(effects); }

    @Override
    public FireworkMeta clone() {
        FireworkMeta copy = (FireworkMeta) super.clone();
        copy.effects = getEffects();
        return copy;
    }
}
