// Stand-in for Minecraft's ItemStack (1.21.1): an item, a count and its data components, starting
// from the item's default attribute modifiers.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.ItemAttributeModifiers;

/**
 * Holds an item, a fixed count and a map of data components that starts with the item's default
 * attribute modifiers.
 */
public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item(new Item.Properties(ResourceLocation.parse("air"), "Air", Set.of(), ItemAttributeModifiers.EMPTY)), 0);

    private final Item item;
    private final int count;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
        components.put(DataComponents.ATTRIBUTE_MODIFIERS, item.getDefaultAttributeModifiers());
    }

    public Item getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public boolean isEmpty() {
        // Only the EMPTY instance or a count of zero or less is empty here, whereas Minecraft also
        // treats any stack of air as empty.
        return this == EMPTY || count <= 0;
    }

    public boolean is(TagKey<Item> tag) {
        return item.is(tag);
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
        return (T) components.getOrDefault(type, defaultValue);
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    /** The custom name if set, else the item's name. */
    public Component getHoverName() {
        return getOrDefault(DataComponents.CUSTOM_NAME, Component.literal(item.getName()));
    }

    /** The hover name in square brackets, as chat shows an item. */
    public Component getDisplayName() {
        return Component.literal("[" + getHoverName().getString() + "]");
    }

    public ItemStack copy() {
        return copyWithCount(count);
    }

    public ItemStack copyWithCount(int count) {
        ItemStack copy = new ItemStack(item, count);
        copy.components.putAll(components);
        return copy;
    }
}
