// Stand-in for Forge: biome ids in registration order, as the mod reads biomes by id alone.
package net.minecraftforge.registries;

import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class ForgeRegistries {
    public static final ForgeRegistries BIOMES = new ForgeRegistries();

    private final Set<ResourceLocation> ids = new LinkedHashSet<>();

    public void register(ResourceLocation id, Biome biome) {
        // Keeps the id only; Forge stores the biome under it.
        ids.add(id);
    }

    public Optional<Holder<Biome>> getHolder(ResourceKey<Biome> key) {
        return ids.contains(key.m_135782_()) ? Optional.of(new Holder<>(key)) : Optional.empty();
    }

    public Set<ResourceLocation> getKeys() {
        return ids;
    }
}
