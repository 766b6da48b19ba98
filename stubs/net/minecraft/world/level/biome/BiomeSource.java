// Stand-in for Minecraft.
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.core.Holder;

public abstract class BiomeSource {
    // Minecraft's dispatch codec is not rebuilt: here each source stands for itself.
    public static final Codec<BiomeSource> f_47888_ = new Codec<>(source -> source, data -> (BiomeSource) data);

    protected Codec<? extends BiomeSource> m_5820_() {
        return f_47888_;
    }

    protected abstract Stream<Holder<Biome>> m_274359_();

    public abstract Holder<Biome> m_203407_(int quartX, int quartY, int quartZ, Climate.Sampler sampler);

    public Set<Holder<Biome>> m_207840_() {
        return new LinkedHashSet<>(m_274359_().toList());
    }
}
