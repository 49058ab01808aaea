// Stand-in for Minecraft's Registries (1.21.1): the item registry's key.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;

public class Registries {
    public static final ResourceLocation ITEM = ResourceLocation.parse("item");
}
