/*
 * Registers FilteringBiomeSource's codec as the biome source type filtering in the mod's
 * namespace; the entry can be read only once the mod constructor has handed BIOME_SOURCES to the
 * mod bus.
 */
package com.example.biomeremover.biome;

import com.example.biomeremover.BiomeRemoverMod;
import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class BiomeRemoverBiomeSources {
    public static final DeferredRegister<Codec<? extends BiomeSource>> BIOME_SOURCES =
        DeferredRegister.create(new ResourceLocation("minecraft", "worldgen/biome_source"), BiomeRemoverMod.MOD_ID);

    // A filtered dimension is saved under this type, so the world loads again.
    public static final RegistryObject<Codec<? extends BiomeSource>> FILTERING =
        BIOME_SOURCES.register("filtering", () -> FilteringBiomeSource.CODEC);
}
