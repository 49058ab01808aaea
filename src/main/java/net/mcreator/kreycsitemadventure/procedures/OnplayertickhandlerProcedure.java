/*
 * Gives eligible weapons, tools and armor in a player's first 36 inventory slots a one-time random
 * quality tier, checked on the server after every player tick. Each unrated stack is copied, gets
 * a roll from AssignitemqualityProcedure, and has the tier saved as a "quality_tier" number in its
 * custom data. It then gets a colored tier prefix on its name and buffs from ItemBuff, and is
 * written back into the same slot. A stored nonzero tier marks the item as done, so later ticks
 * skip it.
 */
package net.mcreator.kreycsitemadventure.procedures;

import javax.annotation.Nullable;

import net.mcreator.kreycitemadventure.procedures.ItemBuff;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

@EventBusSubscriber
public class OnplayertickhandlerProcedure {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        execute(event, event.getEntity().level(), event.getEntity());
    }

    public static void execute(LevelAccessor world, Entity entity) {
        // Passes a null event; the body never reads it, so this overload acts the same as the tick
        // handler.
        execute(null, world, entity);
    }

    private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
        // Only the server rates items; each client gets them from the server's inventory sync.
        if (entity == null || world.isClientSide())
            return;

        // Reassigned on every loop pass.
        ItemStack current_item = ItemStack.EMPTY;
        double item_quality = 0;
        int slot_index = 0;

        // Covers slots 0 to 35. The slot read is slot_index, which rises in step with index0.
        for (int index0 = 0; index0 < 36; index0++) {
            // Works on a copy, so the inventory only changes through the setStackInSlot call
            // below. If the handler is not modifiable, the stack is EMPTY, its count is 0, and the
            // slot is skipped.
            current_item = entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _modHandlerEnt ? _modHandlerEnt.getStackInSlot(slot_index).copy() : ItemStack.EMPTY;
            // Items whose shown name contains "Wolf Armor" or "Horse" are left unrated, even when
            // they match an item type below.
            if (current_item.getCount() > 0
                    && !(current_item.getDisplayName().getString().contains("Wolf Armor") || current_item.getDisplayName().getString().contains("Horse"))) {
                if (current_item.getItem() instanceof ArmorItem || current_item.getItem() instanceof AxeItem
                        || current_item.getItem() instanceof BowItem || current_item.getItem() instanceof CrossbowItem
                        || current_item.getItem() instanceof ShieldItem || current_item.getItem() instanceof SwordItem
                        || current_item.getItem() instanceof TridentItem || current_item.getItem() instanceof PickaxeItem
                        || current_item.getItem() instanceof ShovelItem) {
                    // getDouble gives 0 when the key is absent, so both never-rated items and
                    // items stored with 0 are rolled here.
                    if (current_item.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("quality_tier") == 0) {
                        // The roll sets the shared map variables and returns a tier from 1 to 5.
                        // For example, a roll of 80.0 gives 3.
                        item_quality = AssignitemqualityProcedure.execute(world);
                        {
                            String _tagName = "quality_tier";
                            double _tagValue = item_quality;
                            CustomData.update(DataComponents.CUSTOM_DATA, current_item,
                                    tag -> tag.putDouble(_tagName, _tagValue));
                        }
                        // Since the tier is always 1 to 5, exactly one branch renames the item.
                        if (item_quality == 5) {
                            // The prefix is put in front of the current hover name, so any name
                            // the item already has is kept after the tier label.
                            current_item.set(DataComponents.CUSTOM_NAME, Component.literal("\u00A76[Legendary] " + current_item.getHoverName().getString()));
                        } else if (item_quality == 4) {
                            current_item.set(DataComponents.CUSTOM_NAME, Component.literal("\u00A75[Epic] " + current_item.getHoverName().getString()));
                        } else if (item_quality == 3) {
                            current_item.set(DataComponents.CUSTOM_NAME, Component.literal("\u00A79[Rare] " + current_item.getHoverName().getString()));
                        } else if (item_quality == 2) {
                            current_item.set(DataComponents.CUSTOM_NAME, Component.literal("\u00A7a[Uncommon] " + current_item.getHoverName().getString()));
                        } else if (item_quality == 1) {
                            current_item.set(DataComponents.CUSTOM_NAME, Component.literal("\u00A7f[Common] " + current_item.getHoverName().getString()));
                        }
                        // Calculate buffs
                        ItemBuff.applyQualityBuffs(current_item);
                        // Swap the item in the slot with the one we created so the tempered item is in the actual inventory.
                        if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
                            _itemHandlerModifiable.setStackInSlot(slot_index,
                                    current_item.copyWithCount(1));
                    }
                }
            }
            // The slot index advances even for skipped slots, so it always matches the loop count.
            slot_index = slot_index + 1;
        }
    }
}
