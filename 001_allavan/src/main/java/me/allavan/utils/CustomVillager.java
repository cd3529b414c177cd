package me.allavan.utils;

import net.minecraft.server.v1_8_R1.EntityVillager;
import net.minecraft.server.v1_8_R1.World;

public class CustomVillager extends EntityVillager {

  public CustomVillager(World world) {
    super(world);
  }

  // The villager stays where it is put: it neither walks nor is pushed
  @Override
  public void move(double x, double y, double z) {
  }
}
