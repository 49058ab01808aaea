// Stand-in for Minecraft's Mth (1.21.1): the one math helper the mod calls.
package net.minecraft.util;

public class Mth {

    /** A value in [min, max) from the source. */
    public static double nextDouble(RandomSource random, double min, double max) {
        return min >= max ? min : random.nextDouble() * (max - min) + min;
    }
}
