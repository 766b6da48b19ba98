// Stand-in for Minecraft.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation m_135782_) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation location) {
        // Ignores the registry key, so equal locations give equal keys across registries, unlike
        // Minecraft.
        return new ResourceKey<>(location);
    }
}
