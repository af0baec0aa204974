package dev.welvotra.mobhop;

import net.minecraftforge.fml.common.Mod;

/** The class Forge loads the mod by; the work is done by the mixin. */
@Mod("mobhop")
public final class MobHopMod {
}
