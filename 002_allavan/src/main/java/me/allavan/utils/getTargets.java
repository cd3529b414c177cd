/*
 * Lists every entity in the location's world within radius blocks by straight-line distance, the
 * boundary included; entities in other worlds are never checked.
 */
package me.allavan.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Entity;

public class getTargets {

    public static List<Entity> getTargetList(Location loc, int radius) {
        List<Entity> targets = new ArrayList<Entity>();
        for (Entity e : loc.getWorld().getEntities()) {
            if (e.getLocation().distance(loc) <= radius) {
                targets.add(e);
            }
        }
        return targets;
    }
}
