// Stand-in for Minecraft: column x gives the biome x modulo their count.
package net.minecraft.world.level.biome;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;

public final class CheckerboardColumnBiomeSource extends BiomeSource {
    private final List<Holder<Biome>> biomes;

    public CheckerboardColumnBiomeSource(List<Holder<Biome>> biomes) {
        this.biomes = biomes;
    }

    @Override
    protected Stream<Holder<Biome>> m_274359_() {
        return biomes.stream();
    }

    @Override
    public Holder<Biome> m_203407_(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        // Reads only quartX; Minecraft adds quartZ and shifts both by the checker size.
        return biomes.get(Math.floorMod(quartX, biomes.size()));
    }
}
