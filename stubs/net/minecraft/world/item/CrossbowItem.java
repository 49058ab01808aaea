// Stand-in for Minecraft's CrossbowItem (1.21.1).
package net.minecraft.world.item;

public class CrossbowItem extends Item {

    public CrossbowItem(Properties properties) {
        super(properties);
    }
}
