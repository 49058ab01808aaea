// Stand-in for Minecraft's ShovelItem (1.21.1).
package net.minecraft.world.item;

public class ShovelItem extends Item {

    public ShovelItem(Properties properties) {
        super(properties);
    }
}
