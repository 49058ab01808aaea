// Stand-in for Minecraft's Item (1.21.1): its id, name, tags and default attribute modifiers are
// given by whoever creates it, as the game's registries and data packs would.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class Item {
    private final Properties properties;

    public Item(Properties properties) {
        this.properties = properties;
    }

    /**
     * Minecraft's takes a stack and returns a Component.
     */
    public String getName() {
        return properties.name();
    }

    public boolean is(TagKey<Item> tag) {
        return properties.tags().contains(tag);
    }

    public ItemAttributeModifiers getDefaultAttributeModifiers() {
        return properties.attributes();
    }

    /** The registry id, e.g. minecraft:diamond_sword. */
    @Override
    public String toString() {
        return properties.id().toString();
    }

    public record Properties(ResourceLocation id, String name, Set<TagKey<Item>> tags, ItemAttributeModifiers attributes) {
    }
}
