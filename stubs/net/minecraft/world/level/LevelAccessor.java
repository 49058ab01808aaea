// Stand-in for Minecraft's LevelAccessor (1.21.1): a level, on the server or on a client.
package net.minecraft.world.level;

public interface LevelAccessor {
}
