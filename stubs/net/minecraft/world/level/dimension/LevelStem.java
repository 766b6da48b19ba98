// Stand-in for Minecraft.
package net.minecraft.world.level.dimension;

import net.minecraft.world.level.chunk.ChunkGenerator;

/**
 * Has no dimension type, unlike Minecraft's.
 */
public record LevelStem(ChunkGenerator f_63976_) {
}
