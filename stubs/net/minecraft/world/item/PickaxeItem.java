// Stand-in for Minecraft's PickaxeItem (1.21.1).
package net.minecraft.world.item;

public class PickaxeItem extends Item {

    public PickaxeItem(Properties properties) {
        super(properties);
    }
}
