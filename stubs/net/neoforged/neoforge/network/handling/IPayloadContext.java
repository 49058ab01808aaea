// Stand-in for NeoForge's IPayloadContext (21.1): where a payload was received; nothing of it is used.
package net.neoforged.neoforge.network.handling;

public interface IPayloadContext {
}
