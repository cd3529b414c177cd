// Stand-in for NMS 1.8 (v1_8_R1) EntityTypes: the registry of entity names, ids and classes, and creation by name
// or id. Its private maps and a(Class, String, int) are named as in NMS, where plug-ins reach them by reflection.
package net.minecraft.server.v1_8_R1;

import java.util.HashMap;
import java.util.Map;

public class EntityTypes {
    private static final Map<String, Class<? extends Entity>> c = new HashMap<>();
    private static final Map<Class<? extends Entity>, String> d = new HashMap<>();
    private static final Map<Integer, Class<? extends Entity>> e = new HashMap<>();
    private static final Map<Class<? extends Entity>, Integer> f = new HashMap<>();

    static {
        a(EntityVillager.class, "Villager", 120);
    }

    private static void a(Class<? extends Entity> type, String name, int id) {
        if (c.containsKey(name)) throw new IllegalArgumentException("ID is already registered: " + name);
        if (e.containsKey(id)) throw new IllegalArgumentException("ID is already registered: " + id);
        c.put(name, type);
        d.put(type, name);
        e.put(id, type);
        f.put(type, id);
    }

    public static Entity createEntityByName(String name, World world) { return create(c.get(name), world); }

    public static Entity a(int id, World world) { return create(e.get(id), world); }

    public static String b(Entity entity) { return d.get(entity.getClass()); }

    public static int a(Entity entity) { return f.getOrDefault(entity.getClass(), 0); }

    private static Entity create(Class<? extends Entity> type, World world) {
        if (type == null) return null;
        try {
            return type.getConstructor(World.class).newInstance(world);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
