// Minecraft stand-in.
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class FluidTags {
    public static final TagKey<Fluid> f_13132_ = TagKey.m_203882_("fluids", new ResourceLocation("minecraft", "lava"));
}
