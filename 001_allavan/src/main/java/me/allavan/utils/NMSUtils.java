/*
 * Points an NMS entity name and numeric id at a custom entity class by reflecting into the private
 * registry of EntityTypes.
 */
package me.allavan.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import net.minecraft.server.v1_8_R1.Entity;
import net.minecraft.server.v1_8_R1.EntityTypes;

public class NMSUtils {

  // Makes the name and id create customClass; nmsClass keeps its own name and id
  public void registerEntity(String name, int id, Class<? extends Entity> nmsClass, Class<? extends Entity> customClass) {
    try {
      ((Map<?, ?>)field("c").get(null)).remove(name);
      ((Map<?, ?>)field("e").get(null)).remove(id);
      Method register = EntityTypes.class.getDeclaredMethod("a", Class.class, String.class, int.class);
      register.setAccessible(true);
      register.invoke(null, customClass, name, id);
    } catch (Exception e) {
      // Any failure is only printed, so the caller gets no signal.
      e.printStackTrace();
    }
  }

  private Field field(String name) throws NoSuchFieldException {
    Field f = EntityTypes.class.getDeclaredField(name);
    f.setAccessible(true);
    return f;
  }
}
