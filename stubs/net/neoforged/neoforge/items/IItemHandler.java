// Stand-in for NeoForge's IItemHandler (21.1): an inventory by slot.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandler {

    ItemStack getStackInSlot(int slot);
}
