// Stand-in for Minecraft's Entity (1.21.1), with NeoForge's capability lookup: an entity has no capability.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.EntityCapability;

public class Entity {
    private final LevelAccessor level;

    public Entity(LevelAccessor level) {
        this.level = level;
    }

    public LevelAccessor level() {
        return level;
    }

    @Nullable
    public <T, C> T getCapability(EntityCapability<T, C> capability, @Nullable C context) {
        // Always null, unlike NeoForge's provider lookup.
        return null;
    }
}
