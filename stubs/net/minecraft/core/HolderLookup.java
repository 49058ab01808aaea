// Stand-in for Minecraft's HolderLookup (1.21.1): the registries handed to saved data.
package net.minecraft.core;

public interface HolderLookup {

    interface Provider {
    }
}
