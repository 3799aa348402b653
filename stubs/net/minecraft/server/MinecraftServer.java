// Stand-in of Minecraft's MinecraftServer: its main is the example.
package net.minecraft.server;

import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class MinecraftServer {
    public final ServerLevel level = new ServerLevel();
    public final PlayerList playerList = new PlayerList();
    public final ServerAdvancementManager advancements = new ServerAdvancementManager();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    /**
     * Minecraft's server class has no main. This one runs each argument, or two default commands,
     * as a level-2 player. After each command it ticks 600 times, then prints and clears the
     * records.
     */
    public static void main(String[] args) throws Exception {
        load();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.join();
        for (String command : args.length > 0 ? args : new String[] {"yamatoimplant testar_efeitos", "yamatoimplant testar_conquista"}) {
            System.out.println("/" + command + " returned " + server.dispatcher.execute(command, new CommandSourceStack(player, 2)));
            for (int tick = 0; tick < 600; tick++) {
                server.tick();
            }
            System.out.printf("  messages: %s%n  sounds: %s%n  stop packets: %s%n  particles: %s%n",
                    player.messages, server.level.sounds, player.f_8906_.packets, server.level.particles);
            player.messages.clear();
            player.f_8906_.packets.clear();
            server.level.sounds.clear();
            server.level.particles.clear();
        }
    }

    // Constructs the mod, registers its subscribers and registries, adds other mods' items.
    public static void load() throws Exception {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        for (Path file : find(".+\\.class")) {
            Class<?> type = Class.forName(file.toString().replace(".class", "").replace('/', '.'));
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (type.isAnnotationPresent(Mod.class)) {
                type.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
            }
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS : context.getModEventBus()).register(type);
            }
        }
        context.getModEventBus().post(new RegisterEvent());
        for (String[] id : new String[][] {{"invincible_dmc", "yamato_dmc5"}, {"efn", "yamato_dmc4_in_sheath"}, {"tcrcore", "ancient_oracle_fragment"}}) {
            ForgeRegistries.ITEMS.put(ResourceLocation.fromNamespaceAndPath(id[0], id[1]), new Item());
        }
    }

    // The files in the classpath folder of the mod and stand-in that match the pattern, relative to it.
    static List<Path> find(String pattern) throws Exception {
        Path root = Path.of(MinecraftServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.find(root, 99, (file, attributes) -> root.relativize(file).toString().matches(pattern))) {
            return files.map(root::relativize).toList();
        }
    }

    public MinecraftServer() throws Exception {
        advancements.load();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
    }

    public ServerAdvancementManager m_129889_() { return advancements; }
    public PlayerList m_6846_() { return playerList; }

    public ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(this);
        playerList.put(player.m_20148_(), player);
        return player;
    }

    /**
     * Posts only server and player tick events and bumps each player's f_19797_; Minecraft's tick
     * also runs worlds, entities and networking.
     */
    public void tick() {
        IEventBus bus = MinecraftForge.EVENT_BUS;
        bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerPlayer player : playerList.values()) {
            bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            player.f_19797_++;
            bus.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
        bus.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
