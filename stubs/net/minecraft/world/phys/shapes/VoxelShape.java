// Minecraft stand-in.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

public record VoxelShape(double top) {
    public boolean m_83281_() { return top <= 0; }
    /**
     * Ignores the axis here; Minecraft gives the shape's extent along that axis.
     */
    public double m_83297_(Direction.Axis axis) { return top; }
}
