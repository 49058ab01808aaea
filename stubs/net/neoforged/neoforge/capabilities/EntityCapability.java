// Stand-in for NeoForge's EntityCapability (21.1): the key of a capability that entities offer.
package net.neoforged.neoforge.capabilities;

public final class EntityCapability<T, C> {
}
