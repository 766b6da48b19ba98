/*
 * Sets the mod up when constructed: it hands the filtering codec's register to the mod bus,
 * registers the config spec, routes config events to BiomeRemoverConfig and listens for server
 * start. At start every dimension's generator gets a FilteringBiomeSource around its current
 * source, written into the generator's private field, so later biome lookups pass through the
 * filter.
 */
package com.example.biomeremover;

import com.example.biomeremover.biome.BiomeRemoverBiomeSources;
import com.example.biomeremover.biome.FilteringBiomeSource;
import com.example.biomeremover.config.BiomeRemoverConfig;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerAboutToStartEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(BiomeRemoverMod.MOD_ID)
public final class BiomeRemoverMod {
    public static final String MOD_ID = "biomeremover";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public BiomeRemoverMod() {
        var modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Without this the FILTERING entry is never registered and its get() fails.
        BiomeRemoverBiomeSources.BIOME_SOURCES.register(modEventBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BiomeRemoverConfig.SPEC);
        modEventBus.addListener(BiomeRemoverConfig::onConfigChanged);
        MinecraftForge.EVENT_BUS.addListener(BiomeRemoverMod::onServerAboutToStart);
    }

    private static void onServerAboutToStart(ServerAboutToStartEvent event) {
        // Covers every entry in the server's dimension registry, so each dimension gets its own
        // wrapper.
        for (var levelStem : event.getServer().m_206579_().m_175515_(Registries.f_256862_)) {
            ChunkGenerator generator = levelStem.f_63976_();
            // Wraps at every start: the constructor unwraps a source loaded already filtering.
            ObfuscationReflectionHelper.setPrivateValue(ChunkGenerator.class, generator,
                new FilteringBiomeSource(generator.m_62218_()), "f_62137_");
        }
    }
}
