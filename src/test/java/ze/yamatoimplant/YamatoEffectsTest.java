/*
 * Drives the mod through the stub server and checks what the stubs record. Each test gets a fresh
 * server and a joined player, then runs yamatoimplant subcommands through the dispatcher or ticks
 * with the Yamato in the inventory. It then compares level sounds, stop-sound packets, chat
 * messages, particle totals and advancement progress.
 */
package ze.yamatoimplant;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.*;

class YamatoEffectsTest {
    /**
     * One play of the awakened sound as ServerLevel records it: the id, a space, then the source.
     */
    private static final List<String> SOUND = List.of("yamato_implant:yamato_awakened RECORDS");

    private MinecraftServer server;
    private ServerPlayer player;

    /**
     * Runs once per class because load puts the mod's subscribers on the static Forge bus. Loading
     * again would add duplicate listeners, so each event would be handled twice.
     */
    @BeforeAll
    static void load() throws Exception {
        MinecraftServer.load();
    }

    @BeforeEach
    void start() throws Exception {
        server = new MinecraftServer();
        player = server.join();
    }

    private int run(ServerPlayer source, int permissionLevel, String subcommand) throws CommandSyntaxException {
        return server.dispatcher.execute("yamatoimplant " + subcommand, new CommandSourceStack(source, permissionLevel));
    }

    // Ticks the server, and gives the number of particles sent so far.
    private int tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
        // The level merges counts and never clears them, so this is a running total, and tick(0)
        // reads it without ticking.
        return server.level.particles.values().stream().mapToInt(Integer::intValue).sum();
    }

    private boolean awarded(ServerPlayer player) {
        return player.m_8960_().m_135996_(server.advancements.m_136041_(ResourceLocation.fromNamespaceAndPath("yamato_implant", "yamato_awakened"))).m_8193_();
    }

    @Test
    void testarEfeitosPlaysTheEffectsForAPlayerOfLevel2ThenAnimatesFor578Ticks() throws Exception {
        // A null player fails the player lookup even at level 4, and level 0 fails the permission
        // requirement; neither plays a sound.
        assertThrows(CommandSyntaxException.class, () -> run(null, 4, "testar_efeitos"));
        assertThrows(CommandSyntaxException.class, () -> run(player, 0, "testar_efeitos"));
        assertEquals(List.of(), server.level.sounds);

        assertEquals(1, run(player, 2, "testar_efeitos"));
        assertEquals(List.of(new ClientboundStopSoundPacket(ResourceLocation.fromNamespaceAndPath("invincible_dmc", "yamato"), SoundSource.PLAYERS)), player.f_8906_.packets);
        assertEquals(SOUND, server.level.sounds);
        // The command sends 1 + 320 + 180 + 130 + 110 = 741 particles before any tick.
        assertEquals(1 + 320 + 180 + 130 + 110, tick(0), "the burst");
        assertEquals(List.of("Efeitos da conquista da Yamato reproduzidos."), player.messages);

        // Arguments are evaluated left to right, so tick(0) reads the total before tick(20) runs.
        int drawn = tick(575);
        assertTrue(tick(1) > drawn, "age 575 still draws");
        assertEquals(tick(0), tick(20), "the animation has stopped");
    }

    @Test
    void testarConquistaAwardsTheAdvancementOnce() throws Exception {
        assertEquals(1, run(player, 2, "testar_conquista"));
        assertTrue(awarded(player));
        assertEquals(SOUND, server.level.sounds, "the earn event plays the effects");

        // A repeat award returns 0 and plays nothing, and once the advancement is gone the lookup
        // fails. The first, successful run sent no chat message.
        assertEquals(0, run(player, 2, "testar_conquista"));
        assertEquals(SOUND, server.level.sounds);
        server.advancements.clear();
        assertEquals(0, run(player, 2, "testar_conquista"));
        assertEquals(List.of("Você já desbloqueou essa conquista.", "A conquista da Yamato não foi encontrada."), player.messages);
    }

    @Test
    void aPlayerWithTheYamatoIsAwardedWithinASecond() {
        ServerPlayer other = server.join();
        player.inventory.items.add(new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("invincible_dmc", "yamato_dmc5"))));
        // Twenty ticks are one game second. Only the holder is awarded, and the other player gets
        // no stop packet.
        tick(20);

        assertTrue(awarded(player));
        assertEquals(SOUND, server.level.sounds);
        assertFalse(awarded(other));
        assertEquals(List.of(), other.f_8906_.packets);
    }

    @Test
    void theAnimationEndsWhenThePlayerLeaves() throws Exception {
        // After ten ticks of animation the player is absent for one tick. Once back, thirty more
        // ticks add no particles, so the animation was dropped.
        run(player, 2, "testar_efeitos");
        tick(10);
        server.playerList.remove(player.m_20148_());
        tick(1);
        server.playerList.put(player.m_20148_(), player);
        assertEquals(tick(0), tick(30));
    }
}
