// Stand-in of Minecraft's ServerLevel: it records sounds, and particles by type.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.player.Player;

public class ServerLevel {
    public final List<String> sounds = new ArrayList<>();
    public final Map<ParticleTypes, Integer> particles = new EnumMap<>(ParticleTypes.class);

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound.id() + " " + source);
    }

    /**
     * Only tallies count per type; Minecraft sends the particles to players in range.
     */
    public void m_8767_(ParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(type, count, Integer::sum);
    }
}
