/*
 * Runs the Yamato awakening effect: a sound and particle burst at the player, then particle rings
 * and a shrinking spiral that follow the player for a fixed number of ticks. play starts an
 * effect, from the yamato_awakened earn event or from YamatoCommands, by storing the player's UUID
 * with age 0 in ACTIVE_EFFECTS. animateOrbit advances and draws each stored effect once per server
 * tick and drops it when finished. detectExistingYamato completes that advancement for players
 * carrying the invincible_dmc:yamato_dmc5 item.
 */
package ze.yamatoimplant;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AdvancementEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = YamatoImplant.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class YamatoEffects {
    private static final ResourceLocation YAMATO_ITEM =
            ResourceLocation.fromNamespaceAndPath("invincible_dmc", "yamato_dmc5");
    private static final ResourceLocation YAMATO_ADVANCEMENT =
            ResourceLocation.fromNamespaceAndPath(YamatoImplant.MOD_ID, "yamato_awakened");

    /**
     * Maps player UUID to ticks already animated; only play and animateOrbit touch it. A second
     * play for the same player overwrites the count with 0, restarting the animation.
     */
    private static final Map<UUID, Integer> ACTIVE_EFFECTS = new HashMap<>();
    /**
     * An entry is drawn at ages 0 through 577 and removed when it reaches 578, so an effect lasts
     * 578 ticks, with spiral frames on 116 of them.
     */
    private static final int EFFECT_DURATION_TICKS = 578;
    private static final int OPENING_EFFECT_TICKS = 60;
    private static final int PARTICLE_FRAME_INTERVAL_TICKS = 5;
    private static final int SPIRAL_CYCLE_TICKS = 100;

    private YamatoEffects() {
    }

    /**
     * Sends this player a stop-sound packet for invincible_dmc:yamato in the PLAYERS source, then
     * plays yamato_awakened in RECORDS at the player's position and emits five one-shot particle
     * bursts.
     */
    public static void play(ServerPlayer player) {
        ACTIVE_EFFECTS.put(player.m_20148_(), 0);

        ServerLevel level = player.m_284548_();
        double x = player.m_20185_();
        double y = player.m_20186_();
        double z = player.m_20189_();

        player.f_8906_.m_9829_(new ClientboundStopSoundPacket(
                ResourceLocation.fromNamespaceAndPath("invincible_dmc", "yamato"),
                SoundSource.PLAYERS
        ));
        level.m_6263_(
                null,
                x,
                y,
                z,
                ModSounds.YAMATO_AWAKENED.get(),
                SoundSource.RECORDS,
                1.0F,
                1.0F
        );

        // Each burst is centred 1 block above the feet; after the single first particle, counts
        // fall from 320 to 110 and the spread boxes narrow.
        level.m_8767_(ParticleTypes.f_123747_, x, y + 1.0, z, 1, 0.0, 0.0, 0.0, 0.0);
        level.m_8767_(ParticleTypes.f_123760_, x, y + 1.0, z, 320, 5.0, 2.8, 5.0, 0.42);
        level.m_8767_(ParticleTypes.f_123745_, x, y + 1.0, z, 180, 4.0, 2.2, 4.0, 0.12);
        level.m_8767_(ParticleTypes.f_123810_, x, y + 1.0, z, 130, 3.5, 2.4, 3.5, 0.18);
        level.m_8767_(ParticleTypes.f_175830_, x, y + 1.0, z, 110, 3.0, 2.0, 3.0, 0.16);
    }

    @SubscribeEvent
    public static void onAdvancementEarned(AdvancementEvent.AdvancementEarnEvent event) {
        if (!YAMATO_ADVANCEMENT.equals(event.getAdvancement().m_138327_())) {
            return;
        }

        if (event.getEntity() instanceof ServerPlayer player) {
            play(player);
        }
    }

    @SubscribeEvent
    public static void detectExistingYamato(TickEvent.PlayerTickEvent event) {
        // Work below happens only at the END phase, for server players, when f_19797_ is a
        // multiple of 20.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer player) || player.f_19797_ % 20 != 0) {
            return;
        }

        Item yamato = ForgeRegistries.ITEMS.getValue(YAMATO_ITEM);
        // If the item's mod is absent, the lookup gives air, which no inventory slot holds.
        if (yamato == null || !player.m_150109_().m_36063_(new ItemStack(yamato))) {
            return;
        }

        Advancement advancement = player.m_20194_().m_129889_().m_136041_(YAMATO_ADVANCEMENT);
        if (advancement == null) {
            return;
        }

        AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
        // While m_8193_ reports false, each criterion m_8219_ still lists is awarded; once it
        // reports true, later passes award nothing.
        if (!progress.m_8193_()) {
            progress.m_8219_().forEach(criterion -> player.m_8960_().m_135988_(advancement, criterion));
        }
    }

    @SubscribeEvent
    public static void animateOrbit(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || ACTIVE_EFFECTS.isEmpty()) {
            return;
        }

        // An explicit iterator lets entries be removed mid-walk through iterator.remove, which a
        // for-each over the map would reject with ConcurrentModificationException.
        Iterator<Map.Entry<UUID, Integer>> iterator = ACTIVE_EFFECTS.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Integer> entry = iterator.next();
            ServerPlayer player = event.getServer().m_6846_().m_11259_(entry.getKey());
            int age = entry.getValue();

            // When m_11259_ finds no player for the UUID, or the age has reached 578, the entry is
            // dropped before anything is drawn.
            if (player == null || age >= EFFECT_DURATION_TICKS) {
                iterator.remove();
                continue;
            }

            entry.setValue(age + 1);

            ServerLevel level = player.m_284548_();
            double centerX = player.m_20185_();
            double centerY = player.m_20186_();
            double centerZ = player.m_20189_();

            // Ages 0 to 59 draw every tick: 16 particles on radius 1.35 at y+0.65, bobbing 0.35,
            // and 10 on radius 0.72 at y+1.45 turning the other way. openingPhase grows 0.18
            // radians per tick, e.g. 1.8 at age 10.
            if (age < OPENING_EFFECT_TICKS) {
                double openingPhase = age * 0.18;
                for (int i = 0; i < 16; i++) {
                    double angle = openingPhase + (Math.PI * 2.0 * i / 16.0);
                    double x = centerX + Math.cos(angle) * 1.35;
                    double z = centerZ + Math.sin(angle) * 1.35;
                    double y = centerY + 0.65 + Math.sin(angle * 2.0) * 0.35;
                    level.m_8767_(ParticleTypes.f_123810_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
                }

                for (int i = 0; i < 10; i++) {
                    double angle = -openingPhase + (Math.PI * 2.0 * i / 10.0);
                    double x = centerX + Math.cos(angle) * 0.72;
                    double z = centerZ + Math.sin(angle) * 0.72;
                    double y = centerY + 1.45 + Math.sin(angle + openingPhase) * 0.45;
                    level.m_8767_(ParticleTypes.f_123745_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
                }

                if (age % PARTICLE_FRAME_INTERVAL_TICKS == 0) {
                    level.m_8767_(ParticleTypes.f_123760_, centerX, centerY + 1.0, centerZ, 28, 0.8, 1.0, 0.8, 0.18);
                }
            }

            // Only ages divisible by 5 go on; in the first 60 ticks those frames draw the spiral
            // on top of the opening rings.
            if (age % PARTICLE_FRAME_INTERVAL_TICKS != 0) {
                continue;
            }

            // progress restarts every 100 ticks, so the spiral shrinks and snaps back out, e.g.
            // age 135 gives 0.35 and an outer radius of 5.2 * 0.65 + 0.18 = 3.56, while age 200
            // gives 5.38.
            double progress = (age % SPIRAL_CYCLE_TICKS) / (double) SPIRAL_CYCLE_TICKS;
            double phase = age * 0.16;
            Vec3 look = player.m_20154_();
            // side is 1 when m_5737_ equals HumanoidArm.RIGHT, else -1, and flips when m_21206_
            // holds the yamato item; containsKey runs first so an unregistered id never reaches
            // getValue.
            double side = player.m_5737_() == HumanoidArm.RIGHT ? 1.0 : -1.0;
            if (ForgeRegistries.ITEMS.containsKey(YAMATO_ITEM) && player.m_21206_().m_150930_(ForgeRegistries.ITEMS.getValue(YAMATO_ITEM))) {
                side *= -1.0;
            }
            // The spiral centre sits 1.12 above the feet, 0.42 along (-f_82481_, f_82479_) times
            // side and 0.28 along (f_82479_, f_82481_); with f_82479_ = 0, f_82481_ = 1 and side 1
            // it lands at x - 0.42, z + 0.28.
            double handX = centerX - look.f_82481_ * 0.42 * side + look.f_82479_ * 0.28;
            double handY = centerY + 1.12;
            double handZ = centerZ + look.f_82479_ * 0.42 * side + look.f_82481_ * 0.28;

            double outerRadius = 5.2 * (1.0 - progress) + 0.18;
            for (int i = 0; i < 16; i++) {
                double angle = phase + (Math.PI * 2.0 * i / 16.0);
                double x = handX + Math.cos(angle) * outerRadius;
                double z = handZ + Math.sin(angle) * outerRadius;
                double y = handY + Math.sin(angle * 2.0 + phase) * 1.4 * (1.0 - progress);
                level.m_8767_(ParticleTypes.f_123745_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
            }

            double innerRadius = 3.8 * (1.0 - progress) + 0.1;
            // This ring turns opposite to the outer one at 1.35 times its rate; both flatten
            // vertically as progress nears 1.
            for (int i = 0; i < 12; i++) {
                double angle = -phase * 1.35 + (Math.PI * 2.0 * i / 12.0);
                double x = handX + Math.cos(angle) * innerRadius;
                double z = handZ + Math.sin(angle) * innerRadius;
                double y = handY + Math.sin(angle + phase) * 0.9 * (1.0 - progress);
                level.m_8767_(ParticleTypes.f_123810_, x, y, z, 1, 0.0, 0.0, 0.0, 0.0);
            }

            // Ages divisible by 30 add a 90-particle burst and six pillars on a shrinking radius,
            // e.g. 4.8 * 0.7 + 0.5 = 3.86 at age 30.
            if (age % 30 == 0) {
                level.m_8767_(ParticleTypes.f_123760_, centerX, centerY + 1.0, centerZ, 90, 5.0, 2.8, 5.0, 0.24);

                for (int pillar = 0; pillar < 6; pillar++) {
                    double angle = phase + (Math.PI * 2.0 * pillar / 6.0);
                    double radius = 4.8 * (1.0 - progress) + 0.5;
                    double x = centerX + Math.cos(angle) * radius;
                    double z = centerZ + Math.sin(angle) * radius;
                    level.m_8767_(ParticleTypes.f_123745_, x, centerY + 1.0, z, 12, 0.22, 2.4, 0.22, 0.04);
                }
            }
        }
    }
}
