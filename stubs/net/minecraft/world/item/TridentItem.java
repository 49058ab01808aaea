// Stand-in for Minecraft's TridentItem (1.21.1).
package net.minecraft.world.item;

public class TridentItem extends Item {

    public TridentItem(Properties properties) {
        super(properties);
    }
}
