// Minecraft stand-in.
package net.minecraft.world.entity.ai.control;

public class MoveControl {
    public boolean hasWanted;
    public double wantedX, wantedZ;

    public boolean m_24995_() { return hasWanted; }
    public double m_25000_() { return wantedX; }
    public double m_25002_() { return wantedZ; }
}
