// Stand-in for Forge; the host calls ForgeConfigSpec.setConfig.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public enum ModLoadingContext {
    INSTANCE;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * Does nothing here; Forge creates and loads a config file for the spec.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
    }
}
