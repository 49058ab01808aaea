// Stand-in for Minecraft's Holder (1.21.1): a direct holder of a registered value.
package net.minecraft.core;

public record Holder<T>(T value) {
}
