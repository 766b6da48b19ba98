/*
 * Decides, for the biomes offered by one source, which ones the config has disabled and what to
 * return in their place. The constructor reads the disabled set from the config. It also picks an
 * ordered list of fallback candidates from the given biomes and records whether any of them is
 * disabled. replacementFor passes enabled biomes through unchanged. It sends disabled, null or
 * keyless holders to resolveFallbackBiomeSafely, which tries the candidates first and then the
 * whole Forge biome registry. Warnings use static flags and a static set shared by every instance,
 * so each kind is logged once for the life of the class, or once per id for missing replacements.
 */
package com.example.biomeremover.biome;

import com.example.biomeremover.BiomeRemoverMod;
import com.example.biomeremover.config.BiomeRemoverConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

public final class BiomeDisableController {
    /**
     * These three vanilla ids are the only preferred fallbacks; determineFallbackCandidates only
     * reorders them, and each is skipped when disabled or absent from the registry.
     */
    private static final ResourceLocation PLAINS_BIOME_ID = new ResourceLocation("minecraft", "plains");
    private static final ResourceLocation NETHER_WASTES_BIOME_ID = new ResourceLocation("minecraft", "nether_wastes");
    private static final ResourceLocation THE_END_BIOME_ID = new ResourceLocation("minecraft", "the_end");

    /**
     * Each flag is flipped with compareAndSet, so only the first caller across all instances and
     * threads logs that warning.
     */
    private static final AtomicBoolean NULL_BIOME_HOLDER_WARNING_LOGGED = new AtomicBoolean();
    private static final AtomicBoolean UNRESOLVED_BIOME_HOLDER_WARNING_LOGGED = new AtomicBoolean();
    private static final AtomicBoolean MISSING_FALLBACK_WARNING_LOGGED = new AtomicBoolean();
    private static final AtomicBoolean DISABLED_FALLBACK_WARNING_LOGGED = new AtomicBoolean();
    /**
     * Concurrent set of ids already reported; add returns true only the first time an id is seen,
     * which gates the per-id warning.
     */
    private static final Set<ResourceLocation> MISSING_REPLACEMENT_WARNINGS = ConcurrentHashMap.newKeySet();

    private final Set<ResourceLocation> disabledBiomes;
    private final List<ResourceLocation> fallbackCandidates;
    /**
     * Computed once from the constructor's biomes and never refreshed by this instance.
     */
    private final boolean sourceContainsDisabledBiomes;

    public BiomeDisableController(Iterable<Holder<Biome>> availableBiomes) {
        this.disabledBiomes = BiomeRemoverConfig.getDisabledBiomes();
        // The iterable is walked twice here, so callers pass a reusable collection rather than a
        // one-shot stream.
        this.fallbackCandidates = determineFallbackCandidates(availableBiomes);
        this.sourceContainsDisabledBiomes = containsDisabledBiomes(availableBiomes);
    }

    public boolean hasDisabledBiomes() {
        return !disabledBiomes.isEmpty();
    }

    /**
     * True only if some constructor biome resolved to a disabled id; null or keyless holders never
     * make this true.
     */
    public boolean needsReplacement() {
        return sourceContainsDisabledBiomes;
    }

    @Nullable
    public Holder<Biome> resolveFallbackBiomeSafely() {
        for (ResourceLocation fallbackId : fallbackCandidates) {
            if (disabledBiomes.contains(fallbackId)) {
                if (DISABLED_FALLBACK_WARNING_LOGGED.compareAndSet(false, true)) {
                    BiomeRemoverMod.LOGGER.warn(
                        "Configured fallback biome {} is disabled by the current config. Trying another fallback biome instead.",
                        fallbackId
                    );
                }
                continue;
            }

            // A candidate that is enabled but not in the registry is skipped without any warning,
            // unlike a disabled one.
            Holder<Biome> fallbackHolder = ForgeRegistries.BIOMES.getHolder(ResourceKey.m_135785_(Registries.f_256952_, fallbackId)).orElse(null);
            if (fallbackHolder != null) {
                return fallbackHolder;
            }
        }

        // No preferred candidate available: take the first enabled biome in the registry
        for (ResourceLocation biomeId : ForgeRegistries.BIOMES.getKeys()) {
            if (disabledBiomes.contains(biomeId)) {
                continue;
            }

            Holder<Biome> fallbackHolder = ForgeRegistries.BIOMES.getHolder(ResourceKey.m_135785_(Registries.f_256952_, biomeId)).orElse(null);
            if (fallbackHolder != null) {
                return fallbackHolder;
            }
        }

        // Reached only when every registry key is disabled or has no holder, so callers must cope
        // with null.
        if (MISSING_FALLBACK_WARNING_LOGGED.compareAndSet(false, true)) {
            BiomeRemoverMod.LOGGER.warn("Could not resolve any fallback biome holder from the biome registry. BiomeRemover will keep original biome results when possible.");
        }

        return null;
    }

    @Nullable
    public Holder<Biome> replacementFor(@Nullable Holder<Biome> originalBiome) {
        if (originalBiome == null) {
            warnNullBiomeHolder();
            return resolveFallbackBiomeSafely();
        }

        ResourceLocation biomeId = resolveBiomeId(originalBiome);
        if (biomeId == null) {
            Holder<Biome> fallbackBiome = resolveFallbackBiomeSafely();
            return fallbackBiome != null ? fallbackBiome : originalBiome;
        }

        if (!disabledBiomes.contains(biomeId)) {
            return originalBiome;
        }

        Holder<Biome> fallbackBiome = resolveFallbackBiomeSafely();
        if (fallbackBiome != null) {
            return fallbackBiome;
        }

        warnMissingReplacement(biomeId);
        return originalBiome;
    }

    /**
     * Returns at the first disabled id; null and keyless holders are skipped after their once-only
     * warning.
     */
    private boolean containsDisabledBiomes(Iterable<Holder<Biome>> availableBiomes) {
        for (Holder<Biome> holder : availableBiomes) {
            ResourceLocation biomeId = resolveBiomeId(holder);
            if (biomeId != null && disabledBiomes.contains(biomeId)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private ResourceLocation resolveBiomeId(@Nullable Holder<Biome> holder) {
        if (holder == null) {
            warnNullBiomeHolder();
            return null;
        }

        // An empty lookup logs once and yields null, which every caller treats as an unknown id.
        return holder.m_203543_()
            .map(key -> key.m_135782_())
            .orElseGet(() -> {
                if (UNRESOLVED_BIOME_HOLDER_WARNING_LOGGED.compareAndSet(false, true)) {
                    BiomeRemoverMod.LOGGER.warn("Biome holder could not be resolved to a ResourceLocation. Using original or fallback biome.");
                }
                return null;
            });
    }

    // Orders fallback candidates by the dimension the source's biomes appear to belong to
    private List<ResourceLocation> determineFallbackCandidates(Iterable<Holder<Biome>> availableBiomes) {
        // Default order, kept when no holder passes the end or nether test, as with an overworld
        // source or one listing only non-minecraft ids.
        List<ResourceLocation> preferredCandidates = new ArrayList<>(Arrays.asList(
            PLAINS_BIOME_ID,
            NETHER_WASTES_BIOME_ID,
            THE_END_BIOME_ID
        ));

        // The first matching holder alone decides the order, so a source listing an end biome
        // before any nether biome gets the end order.
        for (Holder<Biome> holder : availableBiomes) {
            ResourceLocation biomeId = resolveBiomeId(holder);
            if (biomeId == null) {
                continue;
            }

            if (isEndBiome(biomeId)) {
                preferredCandidates = new ArrayList<>(Arrays.asList(
                    THE_END_BIOME_ID,
                    PLAINS_BIOME_ID,
                    NETHER_WASTES_BIOME_ID
                ));
                break;
            }

            if (isNetherBiome(biomeId)) {
                preferredCandidates = new ArrayList<>(Arrays.asList(
                    NETHER_WASTES_BIOME_ID,
                    PLAINS_BIOME_ID,
                    THE_END_BIOME_ID
                ));
                break;
            }
        }

        return preferredCandidates;
    }

    private void warnNullBiomeHolder() {
        if (NULL_BIOME_HOLDER_WARNING_LOGGED.compareAndSet(false, true)) {
            BiomeRemoverMod.LOGGER.warn("Received null biome holder while resolving biome replacement. Using a fallback biome when possible.");
        }
    }

    private static boolean isNetherBiome(ResourceLocation biomeId) {
        // Only the minecraft namespace is checked, so biomes in other namespaces never select the
        // nether order.
        return biomeId.m_135827_().equals("minecraft") &&
            (biomeId.equals(NETHER_WASTES_BIOME_ID) ||
                biomeId.m_135815_().contains("nether") ||
                biomeId.m_135815_().contains("soul_sand") ||
                biomeId.m_135815_().contains("basalt") ||
                biomeId.m_135815_().contains("crimson") ||
                biomeId.m_135815_().contains("warped"));
    }

    private static boolean isEndBiome(ResourceLocation biomeId) {
        // Any minecraft path containing "end" matches, for example end_highlands as well as
        // the_end itself.
        return biomeId.m_135827_().equals("minecraft") &&
            (biomeId.equals(THE_END_BIOME_ID) || biomeId.m_135815_().contains("end"));
    }

    private void warnMissingReplacement(ResourceLocation biomeId) {
        // Shared across controllers, so a given disabled id is reported at most once for the life
        // of the class.
        if (MISSING_REPLACEMENT_WARNINGS.add(biomeId)) {
            BiomeRemoverMod.LOGGER.warn("Disabled biome {} has no valid replacement or fallback available. Keeping the original biome.", biomeId);
        }
    }
}
