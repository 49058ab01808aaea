package net.mcreator.kreycsitemadventure;

import net.mcreator.kreycsitemadventure.network.KreycsItemAdventureModVariables;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The mod's entry point, constructed by the loader with the mod's event bus.
 */
@Mod(KreycsItemAdventureMod.MODID)
public class KreycsItemAdventureMod {
    /**
     * Must equal the modId in neoforge.mods.toml; it is also the namespace of the sync payload's
     * id.
     */
    public static final String MODID = "kreycs_item_adventure";

    public KreycsItemAdventureMod(IEventBus modEventBus) {
        // Registers the payload that syncs the map variables to the players.
        modEventBus.addListener(KreycsItemAdventureModVariables::register);
    }
}
