package net.mcreator.kreycsitemadventure.procedures;

import net.mcreator.kreycsitemadventure.network.KreycsItemAdventureModVariables;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

/**
 * Picks a quality tier from 1 (Common) to 5 (Legendary) by rolling a number and comparing it
 * against fixed thresholds, with the highest threshold checked first.
 */
public class AssignitemqualityProcedure {

    /**
     * The roll and the resulting tier are stored in the world's map variables and synced after
     * each write, so other code reading current_item_quality sees the same value this method
     * returns.
     */
    public static double execute(LevelAccessor world) {
        // Roll a random value between 1 and 100 to pick the quality tier
        KreycsItemAdventureModVariables.MapVariables.get(world).temp_random_value = Mth.nextDouble(RandomSource.create(), 1, 100);
        KreycsItemAdventureModVariables.MapVariables.get(world).syncData(world);
        // The roll is a double in the range 1 to 100, so each band's width sets its odds: about 2%
        // Legendary, 7% Epic, 15% Rare, 25% Uncommon and 50% Common.
        if (KreycsItemAdventureModVariables.MapVariables.get(world).temp_random_value >= 98.0) { // If it's 98 or up, we will make the item Legendary quality
            KreycsItemAdventureModVariables.MapVariables.get(world).current_item_quality = 5;
            KreycsItemAdventureModVariables.MapVariables.get(world).syncData(world);
        } else if (KreycsItemAdventureModVariables.MapVariables.get(world).temp_random_value >= 91) { // If it's 91 up to 98, we will make the item Epic quality
            KreycsItemAdventureModVariables.MapVariables.get(world).current_item_quality = 4;
            KreycsItemAdventureModVariables.MapVariables.get(world).syncData(world);
        } else if (KreycsItemAdventureModVariables.MapVariables.get(world).temp_random_value >= 76) { // If it's 76 up to 91, we will make the item Rare quality
            KreycsItemAdventureModVariables.MapVariables.get(world).current_item_quality = 3;
            KreycsItemAdventureModVariables.MapVariables.get(world).syncData(world);
        } else if (KreycsItemAdventureModVariables.MapVariables.get(world).temp_random_value >= 51) { // If it's 51 up to 76, we will make the item Uncommon quality
            KreycsItemAdventureModVariables.MapVariables.get(world).current_item_quality = 2;
            KreycsItemAdventureModVariables.MapVariables.get(world).syncData(world);
        } else { // If it's below 51, we will make the item Common quality.
            KreycsItemAdventureModVariables.MapVariables.get(world).current_item_quality = 1;
            KreycsItemAdventureModVariables.MapVariables.get(world).syncData(world);
        }
        return KreycsItemAdventureModVariables.MapVariables.get(world).current_item_quality;
    }
}
