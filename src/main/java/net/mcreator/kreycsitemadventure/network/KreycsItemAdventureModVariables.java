/*
 * Keeps a random roll and an item quality tier in saved data on the server and mirrors both into a
 * client copy. get hands out the overworld's stored instance, made empty or through load on first
 * use. After changing its fields, a caller must call syncData, which marks the data for saving and
 * broadcasts a MapVariablesSyncMessage; that message's handleData copies the values into
 * clientSide. Skipping syncData leaves the change unsaved and unseen by clients.
 */
package net.mcreator.kreycsitemadventure.network;

import net.mcreator.kreycsitemadventure.KreycsItemAdventureMod;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * The mod's variables: the map variables are kept once per world save and synced to every player.
 */
public class KreycsItemAdventureModVariables {

    public static void register(RegisterPayloadHandlersEvent event) {
        // Client-bound only: the server encodes with STREAM_CODEC, and the receiving client
        // decodes the message and passes it to handleData.
        event.registrar("1").playToClient(MapVariablesSyncMessage.TYPE, MapVariablesSyncMessage.STREAM_CODEC, MapVariablesSyncMessage::handleData);
    }

    public static class MapVariables extends SavedData {
        public static final String DATA_NAME = "kreycs_item_adventure_mapvars";
        // The client's copy, written by the sync message.
        static MapVariables clientSide = new MapVariables();
        public double temp_random_value = 0;
        public double current_item_quality = 0;

        public static MapVariables load(CompoundTag tag, HolderLookup.Provider lookupProvider) {
            MapVariables data = new MapVariables();
            // A key absent from an older save reads as 0, so that field loads as 0.
            data.temp_random_value = tag.getDouble("temp_random_value");
            data.current_item_quality = tag.getDouble("current_item_quality");
            return data;
        }

        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider lookupProvider) {
            tag.putDouble("temp_random_value", temp_random_value);
            tag.putDouble("current_item_quality", current_item_quality);
            return tag;
        }

        /**
         * Marks the data for saving and, on the server, sends it to every player.
         */
        public void syncData(LevelAccessor world) {
            // Without setDirty the storage would not write the new values when the world saves.
            this.setDirty();
            // On a client nothing is sent, so a change made there stays local until the next
            // server sync overwrites it.
            if (world instanceof ServerLevel)
                PacketDistributor.sendToAllPlayers(new MapVariablesSyncMessage(temp_random_value, current_item_quality));
        }

        /**
         * On a server, the one copy of the world save, kept with the overworld so every dimension
         * sees the same values; on a client, the client's copy.
         */
        public static MapVariables get(LevelAccessor world) {
            // computeIfAbsent builds the instance only on the first call and returns that same
            // object afterwards, so edits made through any dimension land in it.
            if (world instanceof ServerLevel level)
                return level.getServer().overworld().getDataStorage().computeIfAbsent(new SavedData.Factory<>(MapVariables::new, MapVariables::load), DATA_NAME);
            return clientSide;
        }
    }

    public record MapVariablesSyncMessage(double temp_random_value, double current_item_quality) implements CustomPacketPayload {
        public static final Type<MapVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(KreycsItemAdventureMod.MODID, "map_variables_sync"));
        /**
         * The buffer carries no keys, so the encoder and decoder must keep the same order: roll
         * first, then quality.
         */
        public static final StreamCodec<FriendlyByteBuf, MapVariablesSyncMessage> STREAM_CODEC = StreamCodec.of(
                (buffer, message) -> buffer.writeDouble(message.temp_random_value).writeDouble(message.current_item_quality),
                buffer -> new MapVariablesSyncMessage(buffer.readDouble(), buffer.readDouble()));

        @Override
        public Type<MapVariablesSyncMessage> type() {
            return TYPE;
        }

        public static void handleData(MapVariablesSyncMessage message, IPayloadContext context) {
            // clientSide is never saved, so it is not marked dirty.
            MapVariables.clientSide.temp_random_value = message.temp_random_value;
            MapVariables.clientSide.current_item_quality = message.current_item_quality;
        }
    }
}
