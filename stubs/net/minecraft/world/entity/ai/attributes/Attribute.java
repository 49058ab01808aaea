// Stand-in for Minecraft's Attribute (1.21.1): an attribute by its name.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String descriptionId) {
}
