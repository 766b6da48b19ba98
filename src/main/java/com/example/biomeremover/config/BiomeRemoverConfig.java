package com.example.biomeremover.config;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public final class BiomeRemoverConfig {
    public static final ForgeConfigSpec SPEC;
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> DISABLED_BIOMES;
    // Raised on every load and reload, so each FilteringBiomeSource rebuilds its controller.
    private static final AtomicLong VERSION = new AtomicLong();

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        DISABLED_BIOMES = builder.comment("Biome ids to disable, such as \"minecraft:desert\"")
            .defineList("disabledBiomes", List.of(), entry -> entry instanceof String);
        SPEC = builder.build();
    }

    public static Set<ResourceLocation> getDisabledBiomes() {
        // An invalid id is left out, so that a typo never stops world generation.
        return Set.copyOf(DISABLED_BIOMES.get().stream().map(ResourceLocation::m_135820_).filter(Objects::nonNull).toList());
    }

    public static long version() {
        return VERSION.get();
    }

    public static void onConfigChanged(ModConfigEvent event) {
        VERSION.incrementAndGet();
    }
}
