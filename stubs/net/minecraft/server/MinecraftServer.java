// Stand-in for Minecraft's MinecraftServer (1.21.1): a server with its overworld.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);

    public ServerLevel overworld() {
        return overworld;
    }
}
