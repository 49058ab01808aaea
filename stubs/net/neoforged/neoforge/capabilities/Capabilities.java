// Stand-in for NeoForge's Capabilities (21.1): the item handler capability of entities.
package net.neoforged.neoforge.capabilities;

import net.neoforged.neoforge.items.IItemHandler;

public class Capabilities {

    public static class ItemHandler {
        public static final EntityCapability<IItemHandler, Void> ENTITY = new EntityCapability<>();
    }
}
