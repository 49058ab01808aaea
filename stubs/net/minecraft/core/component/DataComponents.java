// Stand-in for Minecraft's DataComponents (1.21.1): the item data kinds the mod uses.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class DataComponents {
    /**
     * Keys hold only a name; the game's carry codecs and are registered.
     */
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("custom_data");
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = new DataComponentType<>("attribute_modifiers");
}
