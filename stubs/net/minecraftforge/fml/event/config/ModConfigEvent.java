// Stand-in for Forge.
package net.minecraftforge.fml.event.config;

/**
 * Carries no ModConfig, unlike Forge's events.
 */
public interface ModConfigEvent {
    final class Loading implements ModConfigEvent {
    }

    final class Reloading implements ModConfigEvent {
    }
}
