// Stand-in for Minecraft's LevelAccessor (1.21.1): a level, on the server or on a client.
package net.minecraft.world.level;

public interface LevelAccessor {
    /** A level is a client's unless it is a server's. */
    default boolean isClientSide() {
        // Always true here; Minecraft reports the level's actual side.
        return true;
    }
}
