// Stand-in for Minecraft's ServerLevel (1.21.1): one dimension of a server, with its saved data.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel implements LevelAccessor {
    private final MinecraftServer server;
    /**
     * In memory only; the game's storage reads and writes save files.
     */
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(MinecraftServer server) {
        this.server = server;
    }

    @Override
    public boolean isClientSide() {
        return false;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }
}
