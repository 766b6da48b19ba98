// Does the host's part, which Forge and a Minecraft server do in a game. Arguments: biome ids to disable.
package com.example.biomeremover.example;

import com.example.biomeremover.BiomeRemoverMod;
import com.example.biomeremover.config.BiomeRemoverConfig;

import java.util.*;
import java.util.stream.*;

import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.chunk.*;
import net.minecraft.world.level.dimension.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.fml.event.config.*;
import net.minecraftforge.fml.javafmlmod.*;
import net.minecraftforge.registries.*;

/**
 * Runs the mod without a game: the static block registers seven biomes and builds the mod once,
 * then main loads the config, starts the server and prints each dimension's biomes.
 */
public final class ExampleHost {
    static {
        for (String path : "plains desert forest nether_wastes soul_sand_valley the_end end_highlands".split(" ")) {
            ForgeRegistries.BIOMES.register(new ResourceLocation("minecraft", path), new Biome());
        }
        // Building the mod after the biomes exist registers its config and listeners, so every
        // later config load and server start reaches it.
        new BiomeRemoverMod();
    }

    public static void main(String[] args) {
        loadConfig(new ModConfigEvent.Loading(), args);
        List<ChunkGenerator> generators = startServer();
        for (int i = 0; i < 3; i++) {
            BiomeSource source = generators.get(i).m_62218_();
            // Samples columns 0 to 3; the checkerboard source ignores the null sampler, and column
            // 3 wraps back to the first biome underneath the filter.
            System.out.println(List.of("overworld", "the_nether", "the_end").get(i) + ": columns "
                + IntStream.range(0, 4).mapToObj(x -> source.m_203407_(x, 0, 0, null)).toList() + ", possible " + source.m_207840_());
        }
    }

    // Stands in for the config file, and for the event Forge posts on reading it.
    public static void loadConfig(ModConfigEvent event, String... disabledBiomeIds) {
        // Replaces the whole map, so ids from an earlier call don't carry over; no ids gives an
        // empty list.
        BiomeRemoverConfig.SPEC.setConfig(Map.of("disabledBiomes", List.of(disabledBiomeIds)));
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
    }

    // The overworld's, the nether's and the end's generators.
    public static List<ChunkGenerator> startServer() {
        List<ChunkGenerator> generators = Stream.of("plains desert forest", "nether_wastes soul_sand_valley", "the_end end_highlands")
            .map(paths -> new ChunkGenerator(new CheckerboardColumnBiomeSource(biomes(paths)))).toList();
        // Registry adds nothing to Iterable, so the list's iterator method serves as one.
        Registry<LevelStem> levelStems = generators.stream().map(LevelStem::new).toList()::iterator;
        // The mod's listener swaps each generator's source for a FilteringBiomeSource, so the
        // returned generators already filter.
        MinecraftForge.EVENT_BUS.post(new ServerAboutToStartEvent(new MinecraftServer(new RegistryAccess(Map.of(Registries.f_256862_, levelStems)))));
        return generators;
    }

    public static List<Holder<Biome>> biomes(String paths) {
        // Throws if a path wasn't registered in the static block; holders are records, so holders
        // from separate calls compare equal by key.
        return Stream.of(paths.split(" ")).map(path -> ForgeRegistries.BIOMES.getHolder(
            ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", path))).orElseThrow()).toList();
    }
}
