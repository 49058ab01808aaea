/*
 * Checks ItemBuff.applyQualityBuffs by writing a quality_tier into a stack, applying the buffs and
 * comparing the stack's modifiers with expected lists. Each modifier is rendered as a "path amount
 * operation slot" string. The item's default modifiers come first, and the tier and item category
 * pick the added entries.
 */
package net.mcreator.kreycsitemadventure;

import static example.ExampleHost.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.mcreator.kreycitemadventure.procedures.ItemBuff;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import org.junit.jupiter.api.Test;

class ItemBuffTest {
    /**
     * An armor 2 head modifier used as item defaults, so each test can see that an item's own
     * modifiers are kept ahead of the buffs.
     */
    static final ItemAttributeModifiers OWN = ItemAttributeModifiers.builder().add(Attributes.ARMOR,
            new AttributeModifier(ResourceLocation.parse("own"), 2, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HEAD).build();

    static ItemStack rated(ItemStack stack, double tier) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putDouble("quality_tier", tier));
        return stack;
    }

    static List<String> buffed(ItemStack stack) {
        ItemBuff.applyQualityBuffs(stack);
        return modifiers(stack);
    }

    static List<String> modifiers(ItemStack stack) {
        // A stack without a modifier component reads as empty; entries keep their order, so the
        // lists also check where buffs are placed.
        return stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers().stream()
                .map(entry -> entry.modifier().id().getPath() + " " + entry.modifier().amount() + " " + entry.modifier().operation() + " " + entry.slot()).toList();
    }

    @Test
    void legendarySwordKeepsEveryBuffOnce() {
        // Tagged as a sword; the second buffed call must give the same list, so buffs are not
        // stacked on reapplication.
        ItemStack sword = rated(stack(SwordItem::new, "gold_sword", "Gold Sword", OWN, ItemTags.SWORDS), 5);
        List<String> expected = List.of("own 2.0 ADD_VALUE HEAD", "legendary_damage 5.0 ADD_VALUE MAINHAND", "legendary_speed 0.2 ADD_MULTIPLIED_BASE MAINHAND");
        assertEquals(expected, buffed(sword));
        assertEquals(expected, buffed(sword));
    }

    @Test
    void buffsFollowTierAndCategory() {
        ItemStack sword = stack(SwordItem::new, "stone_sword", "Stone Sword", OWN);
        List<String> own = List.of("own 2.0 ADD_VALUE HEAD");
        assertEquals(own, buffed(sword));
        // copyWithCount(0) makes an empty stack, which gets no buffs even at tier 5.
        assertEquals(own, buffed(rated(sword.copyWithCount(0), 5)));
        assertEquals(own, buffed(rated(sword, 1)));
        // The head tag wins over a name that says boots.
        assertEquals(List.of(own.get(0), "rare_armor 0.5 ADD_VALUE HEAD"),
                buffed(rated(stack(ArmorItem::new, "odd_boots", "Odd Boots", OWN, ItemTags.HEAD_ARMOR), 3)));
        // A shield with no defaults, so only the two tier 4 off-hand entries appear.
        assertEquals(List.of("epic_block 3.0 ADD_VALUE OFFHAND", "epic_stability 0.1 ADD_VALUE OFFHAND"),
                buffed(rated(stack(ShieldItem::new, "shield", "Shield", ItemAttributeModifiers.EMPTY), 4)));
    }
}
