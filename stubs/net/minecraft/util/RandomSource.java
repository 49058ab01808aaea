// Stand-in for Minecraft's RandomSource (1.21.1): a source of random numbers.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {

    double nextDouble();

    /** A randomly seeded source. */
    static RandomSource create() {
        return new Random()::nextDouble;
    }
}
