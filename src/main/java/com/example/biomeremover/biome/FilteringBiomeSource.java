/*
 * Wraps another biome source and passes its output through a BiomeDisableController, so disabled
 * biomes are replaced both in the listed biomes and at each sampled point. The controller is built
 * from the delegate's biome list. Each query first compares the config version and rebuilds the
 * controller when it has changed.
 */
package com.example.biomeremover.biome;

import com.example.biomeremover.config.BiomeRemoverConfig;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;

public final class FilteringBiomeSource extends BiomeSource {
    /**
     * Only the delegate is serialized; decoding runs the constructor, which builds a controller
     * from the current config.
     */
    public static final Codec<FilteringBiomeSource> CODEC = RecordCodecBuilder.create(instance -> instance.group(
        BiomeSource.f_47888_.fieldOf("delegate").forGetter(FilteringBiomeSource::delegate)
    ).apply(instance, FilteringBiomeSource::new));

    private final BiomeSource delegate;
    private volatile long controllerVersion;
    private volatile BiomeDisableController controller;

    public FilteringBiomeSource(BiomeSource delegate) {
        // Unwrapping a nested filtering source keeps wrappers from stacking, so filtering happens
        // at one level only.
        this.delegate = delegate instanceof FilteringBiomeSource filteringBiomeSource ? filteringBiomeSource.delegate() : delegate;
        // The version is recorded before the controller is built, so a reload in between rebuilds it.
        this.controllerVersion = BiomeRemoverConfig.version();
        this.controller = createController();
    }

    public BiomeSource delegate() {
        return this.delegate;
    }

    @Override
    protected Codec<? extends BiomeSource> m_5820_() {
        return BiomeRemoverBiomeSources.FILTERING.get();
    }

    @Override
    protected Stream<Holder<Biome>> m_274359_() {
        BiomeDisableController activeController = currentController();
        // Several disabled biomes can map to the same fallback, so distinct collapses the
        // duplicates, and null results are dropped.
        return delegate.m_207840_().stream()
            .map(activeController::replacementFor)
            .filter(Objects::nonNull)
            .distinct();
    }

    @Override
    public Holder<Biome> m_203407_(int quartX, int quartY, int quartZ, Climate.Sampler sampler) {
        BiomeDisableController activeController = currentController();
        // A null from the delegate goes straight to the fallback, which can itself be null.
        Holder<Biome> originalBiome = this.delegate.m_203407_(quartX, quartY, quartZ, sampler);
        if (originalBiome == null) {
            return activeController.resolveFallbackBiomeSafely();
        }

        Holder<Biome> replacementBiome = activeController.replacementFor(originalBiome);
        return replacementBiome != null ? replacementBiome : originalBiome;
    }

    // Rebuilds the controller whenever the config version has changed
    private BiomeDisableController currentController() {
        long version = BiomeRemoverConfig.version();
        // The check is inequality, not ordering, so any change of version causes a rebuild.
        if (version != this.controllerVersion) {
            this.controller = createController();
            this.controllerVersion = version;
        }
        return this.controller;
    }

    private BiomeDisableController createController() {
        // List.copyOf gives the controller a collection it can walk twice; it throws on null
        // elements, so the delegate's list must contain none.
        return new BiomeDisableController(List.copyOf(this.delegate.m_207840_()));
    }
}
