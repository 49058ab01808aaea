// Stand-in for Minecraft's ItemTags (1.21.1): the item tags the mod checks.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> SWORDS = bind("swords");
    public static final TagKey<Item> HEAD_ARMOR = bind("head_armor");
    public static final TagKey<Item> CHEST_ARMOR = bind("chest_armor");
    public static final TagKey<Item> LEG_ARMOR = bind("leg_armor");
    public static final TagKey<Item> FOOT_ARMOR = bind("foot_armor");

    /**
     * A tag holds only items whose properties list it; no data packs.
     */
    private static TagKey<Item> bind(String name) {
        return TagKey.create(Registries.ITEM, ResourceLocation.parse(name));
    }
}
