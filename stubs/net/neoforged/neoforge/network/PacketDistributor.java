// Stand-in for NeoForge's PacketDistributor (21.1): sends over a single-player game's in-memory
// connection, so the payload is encoded, decoded and handed to its registered client handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {

    public static void sendToAllPlayers(CustomPacketPayload payload) {
        send(payload, (PayloadRegistrar.Registration<?>) PayloadRegistrar.CLIENTBOUND.get(payload.type()));
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void send(CustomPacketPayload payload, PayloadRegistrar.Registration<T> registration) {
        if (registration == null)
            throw new IllegalStateException("Unregistered payload " + payload.type().id());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buffer, (T) payload);
        // Runs the handler at once; NeoForge sends through each player's connection instead.
        registration.handler().handle(registration.codec().decode(buffer), new IPayloadContext() {
        });
    }
}
