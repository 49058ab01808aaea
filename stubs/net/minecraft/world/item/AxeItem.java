// Stand-in for Minecraft's AxeItem (1.21.1).
package net.minecraft.world.item;

public class AxeItem extends Item {

    public AxeItem(Properties properties) {
        super(properties);
    }
}
