// Minecraft stand-in.
package net.minecraft.world.entity;

public class LivingEntity extends Entity {
    public boolean sleeping, onClimbable;

    public boolean m_5803_() { return sleeping; }
    public boolean m_6147_() { return onClimbable; }
}
