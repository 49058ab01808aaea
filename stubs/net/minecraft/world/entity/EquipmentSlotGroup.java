// Stand-in for Minecraft's EquipmentSlotGroup (1.21.1).
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    /**
     * This stub has no HAND, ARMOR or BODY group, unlike Minecraft's.
     */
    ANY, MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}
