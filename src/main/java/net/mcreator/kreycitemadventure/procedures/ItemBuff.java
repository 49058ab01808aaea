/*
 * Adds attribute modifiers to an item stack based on a quality tier stored in its custom data.
 * applyQualityBuffs reads the tier and picks one of four tier methods. Each tier method sorts the
 * item into categories (melee, ranged, bow, shield, armor, tool), first by item tags and then by
 * words in the item's string form. It then calls addAttributeModifier once per bonus. That call
 * rewrites the stack's attribute modifier component each time, so bonuses from one pass pile up,
 * while a bonus whose id is already present replaces the old entry.
 */
package net.mcreator.kreycitemadventure.procedures;

import net.mcreator.kreycsitemadventure.KreycsItemAdventureMod;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ItemBuff {

    public static void applyQualityBuffs(ItemStack itemStack) {
        if (itemStack.isEmpty()) return;

        CustomData customData = itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // copyTag returns a copy, so reading the tier here never changes the stack's custom data.
        CompoundTag nbt = customData.copyTag();

        // Stacks without a quality_tier key get no buffs at all.
        if (!nbt.contains("quality_tier")) return;

        int qualityTier = nbt.getInt("quality_tier");

        // Only tiers 2 to 5 have buffs. Tier 1, 0 or any other value falls through the switch and
        // leaves the stack unchanged.
        switch (qualityTier) {
            case 2 -> applyUncommonBuffs(itemStack);  // +1 damage
            case 3 -> applyRareBuffs(itemStack);      // +2 damage
            case 4 -> applyEpicBuffs(itemStack);      // +3 damage
            case 5 -> applyLegendaryBuffs(itemStack); // +5 damage
        }
    }

    private static void applyUncommonBuffs(ItemStack itemStack) {
        // The category checks are separate ifs, not else-ifs, so an item that matches several
        // categories gets the bonuses of each one.
        if (isWeapon(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ATTACK_DAMAGE, "uncommon_damage", 1.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.MAINHAND);
        }

        if (isRangedWeapon(itemStack)) {
            // This uses the same id as the melee bonus above. For an item that is both melee and
            // ranged, this entry replaces that one instead of adding a second +1.
            addAttributeModifier(itemStack, Attributes.ATTACK_DAMAGE, "uncommon_damage", 1.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.MAINHAND);
            if (isBow(itemStack)) {
                // ADD_MULTIPLIED_BASE adds the amount times the attribute's base value, so with a
                // base of 4.0 the 0.10 gives +0.4 attack speed. Crossbows pass isRangedWeapon but
                // fail isBow, so they get only the damage.
                addAttributeModifier(itemStack, Attributes.ATTACK_SPEED, "uncommon_speed", 0.10,
                        AttributeModifier.Operation.ADD_MULTIPLIED_BASE, EquipmentSlot.MAINHAND);
            }
        }

        if (isShield(itemStack)) {
            // Shields get flat armor tied to the offhand, the slot a shield is held in.
            addAttributeModifier(itemStack, Attributes.ARMOR, "uncommon_block", 1.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.OFFHAND);
        }

        if (isArmor(itemStack)) {
            // The modifier counts only while the piece sits in the slot returned here, which comes
            // from armor tags first and from name words second.
            EquipmentSlot armorSlot = getArmorSlot(itemStack);
            // Armor adds a fraction of the piece's own armor instead of a flat amount, as a wearer's
            // base armor is zero. The fraction rises with the tier: 0.125, 0.25, 0.375, then 0.5.
            addAttributeModifier(itemStack, Attributes.ARMOR, "uncommon_armor", 0.125 * getOwnValue(itemStack, Attributes.ARMOR),
                    AttributeModifier.Operation.ADD_VALUE, armorSlot);
        }

        if (isTool(itemStack)) {
            // This shares the uncommon_damage id with the melee and ranged bonus, so a tool that
            // also matches one of those still ends up with a single such entry.
            addAttributeModifier(itemStack, Attributes.ATTACK_DAMAGE, "uncommon_damage", 1.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.MAINHAND);
            // Mining speed is scaled from the base value: with a base of 1.0, 0.15 adds 0.15.
            addAttributeModifier(itemStack, Attributes.BLOCK_BREAK_SPEED, "uncommon_mining", 0.15,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE, EquipmentSlot.MAINHAND);
        }
    }

    /**
     * Same layout as the uncommon tier, with doubled flat amounts and higher multipliers: 0.20 for
     * bow speed and 0.30 for mining.
     */
    private static void applyRareBuffs(ItemStack itemStack) {
        if (isWeapon(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ATTACK_DAMAGE, "rare_damage", 2.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.MAINHAND);
        }

        if (isRangedWeapon(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ATTACK_DAMAGE, "rare_damage", 2.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.MAINHAND);
            if (isBow(itemStack)) {
                addAttributeModifier(itemStack, Attributes.ATTACK_SPEED, "rare_speed", 0.20,
                        AttributeModifier.Operation.ADD_MULTIPLIED_BASE, EquipmentSlot.MAINHAND);
            }
        }

        if (isShield(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ARMOR, "rare_block", 2.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.OFFHAND);
        }

        if (isArmor(itemStack)) {
            EquipmentSlot armorSlot = getArmorSlot(itemStack);
            // Example: a piece whose own armor is 6 gets 0.25 × 6 = 1.5 extra armor.
            addAttributeModifier(itemStack, Attributes.ARMOR, "rare_armor", 0.25 * getOwnValue(itemStack, Attributes.ARMOR),
                    AttributeModifier.Operation.ADD_VALUE, armorSlot);
        }

        if (isTool(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ATTACK_DAMAGE, "rare_damage", 2.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.MAINHAND);
            addAttributeModifier(itemStack, Attributes.BLOCK_BREAK_SPEED, "rare_mining", 0.30,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE, EquipmentSlot.MAINHAND);
        }
    }

    /**
     * On top of the rare layout, this adds a melee attack speed bonus and shield knockback
     * resistance.
     */
    private static void applyEpicBuffs(ItemStack itemStack) {
        if (isWeapon(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ATTACK_DAMAGE, "epic_damage", 3.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.MAINHAND);
            addAttributeModifier(itemStack, Attributes.ATTACK_SPEED, "epic_speed", 0.10,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE, EquipmentSlot.MAINHAND);
        }

        if (isRangedWeapon(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ATTACK_DAMAGE, "epic_damage", 3.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.MAINHAND);
            if (isBow(itemStack)) {
                // epic_speed is also the id of the melee speed bonus, so a bow that also passed
                // isWeapon keeps only this 0.30 entry.
                addAttributeModifier(itemStack, Attributes.ATTACK_SPEED, "epic_speed", 0.30,
                        AttributeModifier.Operation.ADD_MULTIPLIED_BASE, EquipmentSlot.MAINHAND);
            }
        }

        if (isShield(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ARMOR, "epic_block", 3.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.OFFHAND);
            // Knockback resistance is a flat 0.1 that applies while the shield is in the offhand.
            addAttributeModifier(itemStack, Attributes.KNOCKBACK_RESISTANCE, "epic_stability", 0.1,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.OFFHAND);
        }

        if (isArmor(itemStack)) {
            EquipmentSlot armorSlot = getArmorSlot(itemStack);
            addAttributeModifier(itemStack, Attributes.ARMOR, "epic_armor", 0.375 * getOwnValue(itemStack, Attributes.ARMOR),
                    AttributeModifier.Operation.ADD_VALUE, armorSlot);
        }

        if (isTool(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ATTACK_DAMAGE, "epic_damage", 3.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.MAINHAND);
            addAttributeModifier(itemStack, Attributes.BLOCK_BREAK_SPEED, "epic_mining", 0.50,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE, EquipmentSlot.MAINHAND);
        }
    }

    private static void applyLegendaryBuffs(ItemStack itemStack) {
        if (isWeapon(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ATTACK_DAMAGE, "legendary_damage", 5.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.MAINHAND);
            addAttributeModifier(itemStack, Attributes.ATTACK_SPEED, "legendary_speed", 0.20,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE, EquipmentSlot.MAINHAND);
        }

        if (isRangedWeapon(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ATTACK_DAMAGE, "legendary_damage", 5.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.MAINHAND);
            if (isBow(itemStack)) {
                addAttributeModifier(itemStack, Attributes.ATTACK_SPEED, "legendary_speed", 0.40,
                        AttributeModifier.Operation.ADD_MULTIPLIED_BASE, EquipmentSlot.MAINHAND);
            }
        }

        if (isShield(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ARMOR, "legendary_block", 5.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.OFFHAND);
            addAttributeModifier(itemStack, Attributes.KNOCKBACK_RESISTANCE, "legendary_stability", 0.2,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.OFFHAND);
        }

        if (isArmor(itemStack)) {
            EquipmentSlot armorSlot = getArmorSlot(itemStack);
            // Example: a piece with 8 armor of its own gets 4 more.
            addAttributeModifier(itemStack, Attributes.ARMOR, "legendary_armor", 0.5 * getOwnValue(itemStack, Attributes.ARMOR),
                    AttributeModifier.Operation.ADD_VALUE, armorSlot);
            // A factor of 1.0 doubles the piece's own toughness. A piece with no default toughness
            // gets a modifier of 0, which is still written to the component.
            addAttributeModifier(itemStack, Attributes.ARMOR_TOUGHNESS, "legendary_toughness", 1.0 * getOwnValue(itemStack, Attributes.ARMOR_TOUGHNESS),
                    AttributeModifier.Operation.ADD_VALUE, armorSlot);
        }

        if (isTool(itemStack)) {
            addAttributeModifier(itemStack, Attributes.ATTACK_DAMAGE, "legendary_damage", 5.0,
                    AttributeModifier.Operation.ADD_VALUE, EquipmentSlot.MAINHAND);
            addAttributeModifier(itemStack, Attributes.BLOCK_BREAK_SPEED, "legendary_mining", 0.75,
                    AttributeModifier.Operation.ADD_MULTIPLIED_BASE, EquipmentSlot.MAINHAND);
        }
    }

    /**
     * Rebuilds the whole attribute modifier component and then adds one new modifier. The id path
     * is idSuffix under the mod's namespace, so the same suffix always gives the same id, and an
     * entry with that id is replaced.
     */
    private static void addAttributeModifier(ItemStack itemStack, Holder<Attribute> attribute, String idSuffix,
                                             double amount, AttributeModifier.Operation operation, EquipmentSlot slot) {
        // Only idSuffix tells modifiers apart, so two calls with one suffix replace each other
        // even when they target different attributes.
        ResourceLocation modifierId = ResourceLocation.fromNamespaceAndPath(KreycsItemAdventureMod.MODID, idSuffix);
        AttributeModifier modifier = new AttributeModifier(modifierId, amount, operation);

        EquipmentSlotGroup slotGroup = convertToSlotGroup(slot);

        ItemAttributeModifiers.Builder builder = ItemAttributeModifiers.builder();

        // Armor and shields start from the item's default attributes while the stack holds none of
        // its own. Every other modifier already on the stack is kept, so the buffs of one pass add up.
        ItemAttributeModifiers defaultModifiers = isArmor(itemStack) || isShield(itemStack)
                ? itemStack.getItem().getDefaultAttributeModifiers() : ItemAttributeModifiers.EMPTY;
        // A stack that already holds the component uses it as it is, whatever its category, so the
        // defaults matter only on the first write.
        ItemAttributeModifiers existing = itemStack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, defaultModifiers);
        existing.modifiers().forEach(entry -> {
            // Dropping the entry with this id before adding the new one keeps at most one entry
            // per id.
            if (!entry.modifier().id().equals(modifierId)) {
                builder.add(entry.attribute(), entry.modifier(), entry.slot());
            }
        });

        builder.add(attribute, modifier, slotGroup);
        // The stored component is a new value built from scratch; the previous value is replaced,
        // not edited.
        itemStack.set(DataComponents.ATTRIBUTE_MODIFIERS, builder.build());
    }

    private static EquipmentSlotGroup convertToSlotGroup(EquipmentSlot slot) {
        // Only the six named slots have a matching group. Any other slot falls back to ANY.
        return switch (slot) {
            case HEAD -> EquipmentSlotGroup.HEAD;
            case CHEST -> EquipmentSlotGroup.CHEST;
            case LEGS -> EquipmentSlotGroup.LEGS;
            case FEET -> EquipmentSlotGroup.FEET;
            case MAINHAND -> EquipmentSlotGroup.MAINHAND;
            case OFFHAND -> EquipmentSlotGroup.OFFHAND;
            default -> EquipmentSlotGroup.ANY;
        };
    }

    private static boolean isWeapon(ItemStack itemStack) {
        // Check vanilla sword tag
        if (itemStack.is(ItemTags.SWORDS)) return true;

        // Check Forge tool tags
        if (isInTag(itemStack, "forge:tools/swords")) return true;

        // Check if item name contains sword
        String itemName = itemStack.getItem().toString().toLowerCase();
        // This matches any item whose string form contains either word, including untagged items
        // from other mods.
        if (itemName.contains("sword") || itemName.contains("trident")) return true;

        return false;
    }

    private static boolean isRangedWeapon(ItemStack itemStack) {
        // Check vanilla bow and crossbow tags
        if (isInTag(itemStack, "minecraft:bow") || isInTag(itemStack, "forge:tools/bows")) return true;
        if (isInTag(itemStack, "minecraft:crossbow") || isInTag(itemStack, "forge:tools/crossbows")) return true;

        // Check item names
        String itemName = itemStack.getItem().toString().toLowerCase();
        return itemName.contains("bow") || itemName.contains("crossbow");
    }

    private static boolean isBow(ItemStack itemStack) {
        if (isInTag(itemStack, "minecraft:bow") || isInTag(itemStack, "forge:tools/bows")) return true;

        String itemName = itemStack.getItem().toString().toLowerCase();
        // Excluding crossbow keeps crossbows, whose names also contain bow, out of the bow speed
        // bonus.
        return itemName.contains("bow") && !itemName.contains("crossbow");
    }

    private static boolean isShield(ItemStack itemStack) {
        if (isInTag(itemStack, "minecraft:shields") || isInTag(itemStack, "forge:tools/shields")) return true;

        String itemName = itemStack.getItem().toString().toLowerCase();
        // Any name containing shield counts, whether or not the item is tagged.
        return itemName.contains("shield");
    }

    private static boolean isArmor(ItemStack itemStack) {
        // First check if it's explicitly excluded
        if (isInTag(itemStack, "minecraft:horse_armor") || isInTag(itemStack, "minecraft:wolf_armor")) return false;

        // Check vanilla armor tags first
        if (itemStack.is(ItemTags.HEAD_ARMOR)) return true;
        if (itemStack.is(ItemTags.CHEST_ARMOR)) return true;
        if (itemStack.is(ItemTags.LEG_ARMOR)) return true;
        if (itemStack.is(ItemTags.FOOT_ARMOR)) return true;

        // Check Forge armor tags
        if (isInTag(itemStack, "forge:armor")) return true;

        // Check if item name contains armor piece names (fallback)
        String itemName = itemStack.getItem().toString().toLowerCase();
        // This check runs only after every positive tag check has failed, so a tagged piece whose
        // name mentions horse or wolf still counts as armor.
        if (itemName.contains("horse") || itemName.contains("wolf")) return false; // Exclude animal armor

        // Pieces that match only through the word armor or the forge:armor tag get their slot from
        // getArmorSlot, which falls back to CHEST when no piece word is found.
        return itemName.contains("helmet") || itemName.contains("chestplate") ||
                itemName.contains("leggings") || itemName.contains("boots") ||
                itemName.contains("armor");
    }

    private static boolean isTool(ItemStack itemStack) {
        // Check vanilla tool tags
        if (isInTag(itemStack, "minecraft:pickaxes")) return true;
        if (isInTag(itemStack, "minecraft:shovels")) return true;
        if (isInTag(itemStack, "minecraft:axes")) return true;
        if (isInTag(itemStack, "minecraft:hoes")) return true;

        // Check Forge tool tags
        if (isInTag(itemStack, "forge:tools")) return true;

        // Check item names
        String itemName = itemStack.getItem().toString().toLowerCase();
        // The word axe also matches every name containing pickaxe.
        return itemName.contains("pickaxe") || itemName.contains("shovel") ||
                itemName.contains("axe") || itemName.contains("hoe");
    }

    private static EquipmentSlot getArmorSlot(ItemStack itemStack) {
        // Check vanilla armor tags first
        if (itemStack.is(ItemTags.HEAD_ARMOR)) return EquipmentSlot.HEAD;
        if (itemStack.is(ItemTags.CHEST_ARMOR)) return EquipmentSlot.CHEST;
        if (itemStack.is(ItemTags.LEG_ARMOR)) return EquipmentSlot.LEGS;
        if (itemStack.is(ItemTags.FOOT_ARMOR)) return EquipmentSlot.FEET;

        // Fallback to name-based detection
        String itemName = itemStack.getItem().toString().toLowerCase();
        // Names are tested in this order, so a name with two of these words takes the first one
        // that matches.
        if (itemName.contains("helmet")) return EquipmentSlot.HEAD;
        if (itemName.contains("chestplate")) return EquipmentSlot.CHEST;
        if (itemName.contains("leggings")) return EquipmentSlot.LEGS;
        if (itemName.contains("boots")) return EquipmentSlot.FEET;

        // Default to chest if we can't determine
        return EquipmentSlot.CHEST;
    }

    /**
     * The piece's own value of an attribute: the flat amounts of the item's default modifiers.
     */
    private static double getOwnValue(ItemStack itemStack, Holder<Attribute> attribute) {
        // This reads the item's defaults, not the stack's component, so buffs already on the stack
        // never raise the base used by later passes. Slots are ignored and only ADD_VALUE entries
        // for this attribute count. With no match, the sum is 0.
        return itemStack.getItem().getDefaultAttributeModifiers().modifiers().stream()
                .filter(entry -> entry.attribute().equals(attribute) && entry.modifier().operation() == AttributeModifier.Operation.ADD_VALUE)
                .mapToDouble(entry -> entry.modifier().amount()).sum();
    }

    private static boolean isInTag(ItemStack itemStack, String tagName) {
        try {
            // Each call parses the name and builds a new TagKey.
            ResourceLocation tagLocation = ResourceLocation.parse(tagName);
            TagKey<Item> itemTag = TagKey.create(Registries.ITEM, tagLocation);
            return itemStack.is(itemTag);
        } catch (Exception e) {
            return false;
        }
    }
}
