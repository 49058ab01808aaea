// Stand-in for Minecraft's ArmorItem (1.21.1).
package net.minecraft.world.item;

public class ArmorItem extends Item {

    public ArmorItem(Properties properties) {
        super(properties);
    }
}
