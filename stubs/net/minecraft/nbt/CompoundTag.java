// Stand-in for Minecraft's CompoundTag (1.21.1): numbers kept by key.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Number> values = new HashMap<>();

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public double getDouble(String key) {
        return values.getOrDefault(key, 0).doubleValue();
    }

    public int getInt(String key) {
        // Truncates toward zero; the game floors a double, so negative values differ.
        return values.getOrDefault(key, 0).intValue();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
