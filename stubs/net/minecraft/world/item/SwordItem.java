// Stand-in for Minecraft's SwordItem (1.21.1).
package net.minecraft.world.item;

public class SwordItem extends Item {

    public SwordItem(Properties properties) {
        super(properties);
    }
}
