// Minecraft stand-in.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(String fluidId) {
    public boolean m_205070_(TagKey<Fluid> tag) { return tag.contains(fluidId); }
}
