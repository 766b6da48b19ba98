/*
 * Drives the mod through ExampleHost and checks what the filtered sources return: only disabled
 * biomes replaced, a reload reaching a source built before it, a codec round trip without a second
 * wrapper, and the replacement order. Each test sets the whole config itself, so ids from earlier
 * tests never leak in.
 */
package com.example.biomeremover;

import static com.example.biomeremover.example.ExampleHost.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.biomeremover.biome.*;

import java.util.*;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraftforge.fml.event.config.ModConfigEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

final class BiomeRemoverTest {
    // Its columns are plains, desert, forest.
    private static BiomeSource startOverworld(String... disabledBiomeIds) {
        loadConfig(new ModConfigEvent.Loading(), disabledBiomeIds);
        // Each call makes fresh generators and posts the start event, so this is a newly wrapped
        // source.
        return startServer().get(0).m_62218_();
    }

    @Test
    void startSwapsOnlyDisabledBiomes() {
        BiomeSource overworld = startOverworld("minecraft:desert");
        assertInstanceOf(FilteringBiomeSource.class, overworld);
        // Columns 1 and 2 hold desert and forest underneath, so with desert disabled the test
        // expects plains, then forest.
        assertEquals(biomes("plains forest"), List.of(overworld.m_203407_(1, 0, 0, null), overworld.m_203407_(2, 0, 0, null)));
        assertEquals(Set.copyOf(biomes("plains forest")), overworld.m_207840_());
    }

    @Test
    void reloadChangesTheSameSourceAndSkipsInvalidIds() {
        BiomeSource overworld = startOverworld();
        assertEquals(biomes("desert"), List.of(overworld.m_203407_(1, 0, 0, null)));
        // "Desert!" has an uppercase letter and a '!', so parsing gives null and only
        // minecraft:desert applies.
        loadConfig(new ModConfigEvent.Reloading(), "Desert!", "minecraft:desert");
        assertEquals(biomes("plains"), List.of(overworld.m_203407_(1, 0, 0, null)));
    }

    @Test
    void codecRoundTripsWithoutStacking() {
        FilteringBiomeSource source = (FilteringBiomeSource) startOverworld();
        assertSame(FilteringBiomeSource.CODEC, BiomeRemoverBiomeSources.FILTERING.get());
        FilteringBiomeSource loaded = FilteringBiomeSource.CODEC.decode().apply(FilteringBiomeSource.CODEC.encode().apply(source));
        // Wrapping the decoded source again must reach the original delegate, not a filter inside
        // a filter.
        assertSame(source.delegate(), new FilteringBiomeSource(loaded).delegate());
    }

    // The dimension's candidates in order, then the registry's first enabled biome, else the original.
    @ParameterizedTest
    @CsvSource({
        "soul_sand_valley, soul_sand_valley, nether_wastes",
        "end_highlands, end_highlands, the_end",
        "end_highlands, end_highlands the_end plains, nether_wastes",
        "desert, desert plains nether_wastes the_end, forest",
        "desert, plains desert forest nether_wastes soul_sand_valley the_end end_highlands, desert"
    })
    void fallbackFollowsDimensionThenRegistry(String biome, String disabledBiomeIds, String expected) {
        // Each row gives the biome asked about, the disabled ids and the expected biome; the last
        // row disables all seven, so desert stays desert.
        loadConfig(new ModConfigEvent.Reloading(), disabledBiomeIds.split(" "));
        assertEquals(biomes(expected).get(0), new BiomeDisableController(biomes(biome)).replacementFor(biomes(biome).get(0)));
    }

    @Test
    void nullAndUnboundHoldersGetTheFallback() {
        loadConfig(new ModConfigEvent.Reloading());
        BiomeDisableController controller = new BiomeDisableController(biomes("desert"));
        // Arrays.asList accepts a null result, which List.of would reject with an exception before
        // assertEquals could report it.
        assertEquals(biomes("plains plains"), Arrays.asList(controller.replacementFor(null), controller.replacementFor(new Holder<>(null))));
    }
}
