/*
 * Loads the mod once, then checks the quality roll and the tick handler. The roll test runs
 * AssignitemqualityProcedure.execute 500 times from a non-overworld level. It checks the tier
 * against the roll's band, the server and client copies of the map variables, and a save and load
 * round trip. The tick test fills slots 30 to 34, posts a player tick twice and checks which
 * stacks get a rated name and buffs.
 */
package net.mcreator.kreycsitemadventure;

import static example.ExampleHost.stack;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import example.ExampleHost;
import net.mcreator.kreycsitemadventure.network.KreycsItemAdventureModVariables.MapVariables;
import net.mcreator.kreycsitemadventure.procedures.AssignitemqualityProcedure;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KreycsItemAdventureModTest {
    static final MinecraftServer SERVER = new MinecraftServer();
    /**
     * Not a ServerLevel, so MapVariables.get returns the client copy for it.
     */
    static final LevelAccessor CLIENT = new LevelAccessor() {
    };

    @BeforeAll
    static void loadMod() throws Exception {
        ExampleHost.loadMod();
    }

    @Test
    void rollPicksTheBandAndSyncsIt() {
        // A second level of the same server, whose reads and writes must reach the overworld's
        // copy read below.
        ServerLevel nether = new ServerLevel(SERVER);
        for (int i = 0; i < 500; i++) {
            double tier = AssignitemqualityProcedure.execute(nether);
            double roll = MapVariables.get(SERVER.overworld()).temp_random_value;
            // A roll of 98 or more gives 5, 91 gives 4, 76 gives 3, 51 gives 2 and lower gives 1;
            // a roll of 80.3 gives 3.
            assertEquals(roll >= 98 ? 5 : roll >= 91 ? 4 : roll >= 76 ? 3 : roll >= 51 ? 2 : 1, tier);
            assertEquals(tier, MapVariables.get(SERVER.overworld()).current_item_quality);
            // Only handleData writes the client copy, so a match here shows the values were
            // broadcast.
            assertEquals(tier, MapVariables.get(CLIENT).current_item_quality);
            assertEquals(roll, MapVariables.get(CLIENT).temp_random_value);
        }
        MapVariables vars = MapVariables.get(nether);
        assertTrue(vars.isDirty());
        // save and load ignore the lookup provider, so null is passed.
        MapVariables saved = MapVariables.load(vars.save(new CompoundTag(), null), null);
        assertEquals(List.of(vars.temp_random_value, vars.current_item_quality), List.of(saved.temp_random_value, saved.current_item_quality));
    }

    @Test
    void playerTickRatesEachQualifyingItemOnce() {
        Player player = new Player(SERVER.overworld());
        IItemHandlerModifiable inventory = (IItemHandlerModifiable) player.getCapability(Capabilities.ItemHandler.ENTITY, null);
        ItemStack rated = ItemBuffTest.rated(stack(AxeItem::new, "stone_axe", "Stone Axe", ItemAttributeModifiers.EMPTY), 4);
        List<ItemStack> items = List.of(stack(AxeItem::new, "iron_axe", "Iron Axe", ItemAttributeModifiers.EMPTY),
                stack(ArmorItem::new, "iron_boots", "Iron Boots", ItemBuffTest.OWN), stack(Item::new, "stick", "Stick", ItemAttributeModifiers.EMPTY),
                stack(ArmorItem::new, "iron_horse_armor", "Iron Horse Armor", ItemAttributeModifiers.EMPTY), rated);
        // Slots 30 to 34 get an iron axe, iron boots, a stick, horse armor and a pre-rated axe;
        // only slots 30 and 31 are expected to change.
        for (int slot = 0; slot < items.size(); slot++)
            inventory.setStackInSlot(slot + 30, items.get(slot));

        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        List<ItemStack> after = List.of(inventory.getStackInSlot(30), inventory.getStackInSlot(31));
        for (int slot = 0; slot < 2; slot++) {
            int tier = after.get(slot).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getInt("quality_tier");
            String prefix = List.of("\u00A7f[Common] ", "\u00A7a[Uncommon] ", "\u00A79[Rare] ", "\u00A75[Epic] ", "\u00A76[Legendary] ").get(tier - 1);
            assertEquals(prefix + items.get(slot).getHoverName().getString(), after.get(slot).getHoverName().getString());
            // The expected buffs come from a fresh copy rated at the tier read back, so the check
            // holds whatever tier was rolled.
            assertEquals(ItemBuffTest.buffed(ItemBuffTest.rated(items.get(slot).copy(), tier)), ItemBuffTest.modifiers(after.get(slot)));
        }
        for (int slot = 32; slot < 35; slot++)
            assertEquals(items.get(slot - 30), inventory.getStackInSlot(slot));

        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        // A second tick must leave both rated stacks unchanged, with no second prefix or roll.
        assertEquals(after, List.of(inventory.getStackInSlot(30), inventory.getStackInSlot(31)));
    }
}
