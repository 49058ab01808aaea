// Stand-in for Minecraft's BowItem (1.21.1).
package net.minecraft.world.item;

public class BowItem extends Item {

    public BowItem(Properties properties) {
        super(properties);
    }
}
