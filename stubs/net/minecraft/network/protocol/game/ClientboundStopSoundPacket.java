// Stand-in of Minecraft's ClientboundStopSoundPacket.
package net.minecraft.network.protocol.game;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

/**
 * Equal by value as a record, which Minecraft's packet is not.
 */
public record ClientboundStopSoundPacket(ResourceLocation name, SoundSource source) {
}
