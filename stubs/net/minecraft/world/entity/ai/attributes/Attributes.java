// Stand-in for Minecraft's Attributes (1.21.1): the attributes the mod buffs.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public class Attributes {
    public static final Holder<Attribute> ARMOR = register("armor");
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("armor_toughness");
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage");
    public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed");
    /**
     * The game files this under player: attribute.name.player.block_break_speed.
     */
    public static final Holder<Attribute> BLOCK_BREAK_SPEED = register("block_break_speed");
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance");

    private static Holder<Attribute> register(String name) {
        return new Holder<>(new Attribute("attribute.name.generic." + name));
    }
}
