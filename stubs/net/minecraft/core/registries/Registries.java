// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.dimension.LevelStem;

/**
 * Only biome and dimension keys, unlike Minecraft's full set.
 */
public final class Registries {
    public static final ResourceKey<Registry<Biome>> f_256952_ = new ResourceKey<>(new ResourceLocation("minecraft", "worldgen/biome"));
    public static final ResourceKey<Registry<LevelStem>> f_256862_ = new ResourceKey<>(new ResourceLocation("minecraft", "dimension"));
}
