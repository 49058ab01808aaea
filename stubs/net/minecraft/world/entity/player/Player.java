// Stand-in for Minecraft's Player (1.21.1): a player whose item handler is its main inventory, slots 0-35.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.EntityCapability;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Player extends Entity {
    private final ItemStack[] items = new ItemStack[36];
    /**
     * Only the 36 main slots; NeoForge's player handler also covers armor and offhand, so higher
     * slots throw here.
     */
    private final IItemHandlerModifiable inventory = new IItemHandlerModifiable() {
        public ItemStack getStackInSlot(int slot) {
            return items[slot];
        }

        public void setStackInSlot(int slot, ItemStack stack) {
            items[slot] = stack;
        }
    };

    public Player(LevelAccessor level) {
        super(level);
        Arrays.fill(items, ItemStack.EMPTY);
    }

    @Override
    @SuppressWarnings("unchecked")
    @Nullable
    public <T, C> T getCapability(EntityCapability<T, C> capability, @Nullable C context) {
        return capability == Capabilities.ItemHandler.ENTITY ? (T) inventory : null;
    }
}
