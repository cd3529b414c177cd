// Stand-in for Bukkit 1.8's org.bukkit.World: a flat world (STONE below y 64, AIR above unless changed) and its entities.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public abstract class World {
    private final String name;
    private final List<Entity> entities = new ArrayList<>();
    private final Map<String, Material> blocks = new HashMap<>();

    protected World(String name) { this.name = name; }

    public String getName() { return name; }

    /**
     * This is always the same point here; in Bukkit it is the world's own spawn, which
     * setSpawnLocation can move.
     */
    public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }

    public List<Entity> getEntities() { return new ArrayList<>(entities); }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Entity e : entities) if (e instanceof Player) players.add((Player) e);
        return players;
    }

    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

    public Material getTypeAt(int x, int y, int z) {
        return blocks.getOrDefault(x + "," + y + "," + z, y < 64 ? Material.STONE : Material.AIR);
    }

    public void setTypeAt(int x, int y, int z, Material type) { blocks.put(x + "," + y + "," + z, type); }

    public abstract Entity spawnEntity(Location location, EntityType type);

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        for (EntityType t : EntityType.values()) {
            if (t.getEntityClass() == type) return type.cast(spawnEntity(location, t));
        }
        throw new IllegalArgumentException("Cannot spawn " + type.getSimpleName());
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
        if (!(entity instanceof Player)) {
            print(entity.getType() + (entity.getCustomName() == null ? "" : " \"" + entity.getCustomName() + "\"")
                    + " spawned at " + entity.getLocation());
        }
    }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound + " at " + location);
    }

    public <T> void playEffect(Location location, Effect effect, T data) { print(effect + " at " + location); }

    public void strikeLightningEffect(Location location) { print("lightning at " + location); }

    private void print(String text) { Bukkit.getServer().print("[world] " + text); }
}
