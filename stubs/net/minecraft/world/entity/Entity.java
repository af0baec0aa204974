// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    /**
     * Here every entity starts as a grounded 0.6 × 1.95 zombie; Minecraft sets type and size per
     * entity type.
     */
    public EntityType<?> type = new EntityType<>("minecraft:zombie");
    public Level level;
    public double x, y, z;
    public Vec3 motion = new Vec3(0, 0, 0);
    public float width = 0.6F, height = 1.95F;
    public boolean onGround = true, noGravity, passenger, vehicle, inWater, inLava;

    public Level m_9236_() { return level; }
    public boolean m_20096_() { return onGround; }
    public Vec3 m_20184_() { return motion; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public float m_20205_() { return width; }
    public float m_20206_() { return height; }
    public EntityType<?> m_6095_() { return type; }
    public boolean m_20068_() { return noGravity; }
    public boolean m_20159_() { return passenger; }
    public boolean m_20160_() { return vehicle; }
    public boolean m_20069_() { return inWater; }
    public boolean m_20077_() { return inLava; }
}
