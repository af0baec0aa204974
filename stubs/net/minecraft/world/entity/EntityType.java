// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;

public record EntityType<T>(String id) {
    public Holder<EntityType<?>> m_204041_() { return new Holder<>(id); }
}
