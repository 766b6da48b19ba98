// Stand-in for Minecraft; a holder with a null key is unbound.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key) {
    public Optional<ResourceKey<T>> m_203543_() {
        return Optional.ofNullable(key);
    }

    @Override
    public String toString() {
        return String.valueOf(key == null ? null : key.m_135782_());
    }
}
