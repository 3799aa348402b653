/*
 * Registers a /yamatoimplant command with two subcommands that test the Yamato advancement outside
 * normal play. testar_efeitos runs YamatoEffects.play on the calling player and replies with a
 * confirmation. testar_conquista looks up the yamato_awakened advancement and awards every
 * criterion not yet met.
 */
package ze.yamatoimplant;

import java.util.ArrayList;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = YamatoImplant.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class YamatoCommands {
    /**
     * Same id that YamatoEffects filters on, so awarding it here can reach that class's earn
     * handler.
     */
    private static final ResourceLocation YAMATO_ADVANCEMENT =
            ResourceLocation.fromNamespaceAndPath(YamatoImplant.MOD_ID, "yamato_awakened");

    private YamatoCommands() {
    }

    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        event.getDispatcher().register(Commands.m_82127_("yamatoimplant")
                .then(Commands.m_82127_("testar_efeitos")
                        .requires(source -> source.m_6761_(2))
                        .executes(context -> {
                            ServerPlayer player = context.getSource().m_81375_();
                            YamatoEffects.play(player);
                            context.getSource().m_288197_(() -> Component.m_237113_("Efeitos da conquista da Yamato reproduzidos."), false);
                            return 1;
                        }))
                .then(Commands.m_82127_("testar_conquista")
                        .requires(source -> source.m_6761_(2))
                        .executes(context -> grantAdvancement(context.getSource().m_81375_()))));
    }

    /**
     * Returns 1 after awarding and 0 when the advancement id is not loaded on the server or
     * m_8193_ reports it done; each 0 case also sends the player a chat message and awards
     * nothing.
     */
    private static int grantAdvancement(ServerPlayer player) {
        Advancement advancement = player.m_20194_().m_129889_().m_136041_(YAMATO_ADVANCEMENT);

        if (advancement == null) {
            player.m_213846_(Component.m_237113_("A conquista da Yamato não foi encontrada."));
            return 0;
        }

        AdvancementProgress progress = player.m_8960_().m_135996_(advancement);
        if (progress.m_8193_()) {
            player.m_213846_(Component.m_237113_("Você já desbloqueou essa conquista."));
            return 0;
        }

        // The names are copied before any m_135988_ call, so the loop walks a fixed list even if
        // those calls change what m_8219_ would yield.
        ArrayList<String> remainingCriteria = new ArrayList<>();
        progress.m_8219_().forEach(remainingCriteria::add);

        for (String criterion : remainingCriteria) {
            player.m_8960_().m_135988_(advancement, criterion);
        }

        return 1;
    }
}
