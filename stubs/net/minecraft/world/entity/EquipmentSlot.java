// Stand-in for Minecraft's EquipmentSlot (1.21.1).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    /**
     * This stub has no BODY slot, unlike Minecraft's.
     */
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
