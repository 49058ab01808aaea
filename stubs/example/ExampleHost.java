// Stand-in for the host: does the NeoForge loader's and a Minecraft server's part of the mod's
// start, and no more: loads the mod, fills a player's inventory, ticks the player twice and prints it.
package example;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.function.Function;

import net.mcreator.kreycsitemadventure.KreycsItemAdventureMod;
import net.mcreator.kreycsitemadventure.network.KreycsItemAdventureModVariables;
import net.mcreator.kreycsitemadventure.procedures.OnplayertickhandlerProcedure;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

public class ExampleHost {

    /** Loads the mod as the loader does, up to its registered payloads. */
    public static void loadMod() throws IOException {
        // The loader pairs the toml's [[mods]] entry with the @Mod class of that id.
        String modId = KreycsItemAdventureMod.class.getAnnotation(Mod.class).value();
        try (InputStream toml = ExampleHost.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            // The loader parses the toml's [[mods]] tables; this only searches the text for a
            // modId line, so a line anywhere in the file passes.
            if (!new String(toml.readAllBytes(), StandardCharsets.UTF_8).contains("modId = \"" + modId + "\""))
                throw new IllegalStateException("neoforge.mods.toml has no entry for " + modId);
        }
        IEventBus modBus = BusBuilder.builder().build();
        new KreycsItemAdventureMod(modBus);
        // The loader finds the @EventBusSubscriber classes by scanning the mod; this one names no bus,
        // so it goes on the game bus.
        NeoForge.EVENT_BUS.register(OnplayertickhandlerProcedure.class);
        // This event is posted right after construction, with no other start-up events; the loader
        // posts it later, during its network setup.
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    /** One item of the given kind, as the game's registries and data packs would make it. */
    @SafeVarargs
    public static ItemStack stack(Function<Item.Properties, Item> kind, String id, String name,
            ItemAttributeModifiers defaults, TagKey<Item>... tags) {
        // Unlike the game's Item.Properties, these carry the id, name, tags and defaults; in the
        // game, tags come from data packs.
        return new ItemStack(kind.apply(new Item.Properties(ResourceLocation.parse(id), name, Set.of(tags), defaults)), 1);
    }

    public static void main(String[] args) throws IOException {
        loadMod();
        MinecraftServer server = new MinecraftServer();
        Player player = new Player(server.overworld());
        IItemHandlerModifiable inventory = (IItemHandlerModifiable) player.getCapability(Capabilities.ItemHandler.ENTITY, null);
        ItemAttributeModifiers helmetArmor = ItemAttributeModifiers.builder().add(Attributes.ARMOR,
                new AttributeModifier(ResourceLocation.parse("armor.helmet"), 2, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.HEAD).build();
        ItemStack ratedPickaxe = stack(PickaxeItem::new, "iron_pickaxe", "Iron Pickaxe", ItemAttributeModifiers.EMPTY);
        CustomData.update(DataComponents.CUSTOM_DATA, ratedPickaxe, tag -> tag.putDouble("quality_tier", 3));
        inventory.setStackInSlot(0, stack(SwordItem::new, "diamond_sword", "Diamond Sword", ItemAttributeModifiers.EMPTY, ItemTags.SWORDS));
        inventory.setStackInSlot(1, stack(BowItem::new, "bow", "Bow", ItemAttributeModifiers.EMPTY));
        inventory.setStackInSlot(2, stack(ArmorItem::new, "iron_helmet", "Iron Helmet", helmetArmor, ItemTags.HEAD_ARMOR));
        inventory.setStackInSlot(3, stack(ShieldItem::new, "shield", "Shield", ItemAttributeModifiers.EMPTY));
        inventory.setStackInSlot(4, stack(ArmorItem::new, "iron_horse_armor", "Iron Horse Armor", ItemAttributeModifiers.EMPTY));
        inventory.setStackInSlot(5, stack(Item::new, "stick", "Stick", ItemAttributeModifiers.EMPTY));
        inventory.setStackInSlot(6, ratedPickaxe);

        // The game posts this after each player's tick.
        for (int tick = 0; tick < 2; tick++)
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));

        for (int slot = 0; slot < 36; slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            if (stack.isEmpty())
                continue;
            System.out.println("slot " + slot + ": " + stack.getHoverName().getString() + " (" + stack.getItem() + "), quality_tier "
                    + stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("quality_tier"));
            for (ItemAttributeModifiers.Entry entry : stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers())
                System.out.println("    " + entry.modifier().id() + " " + entry.attribute().value().descriptionId() + " "
                        + entry.modifier().amount() + " " + entry.modifier().operation() + " " + entry.slot());
        }
        KreycsItemAdventureModVariables.MapVariables vars = KreycsItemAdventureModVariables.MapVariables.get(server.overworld());
        System.out.println("map variables: temp_random_value " + vars.temp_random_value + ", current_item_quality " + vars.current_item_quality);
    }
}
