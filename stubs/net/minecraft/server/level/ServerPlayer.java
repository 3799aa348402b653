// Stand-in of Minecraft's ServerPlayer: it records the messages it is sent.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public final List<String> messages = new ArrayList<>();
    public final Inventory inventory = new Inventory();
    public final UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public Vec3 look = new Vec3(0.0, 0.0, 1.0);
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
    /**
     * An empty stack of a null item, where Minecraft's empty stack holds air.
     */
    public ItemStack offhand = new ItemStack(null, 0);
    public int f_19797_;
    private final MinecraftServer server;
    private final PlayerAdvancements advancements = new PlayerAdvancements(this);

    public ServerPlayer(MinecraftServer server) { this.server = server; }

    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20154_() { return look; }
    public HumanoidArm m_5737_() { return mainArm; }
    public ItemStack m_21206_() { return offhand; }
    public Inventory m_150109_() { return inventory; }
    public MinecraftServer m_20194_() { return server; }
    public ServerLevel m_284548_() { return server.level; }
    public PlayerAdvancements m_8960_() { return advancements; }
    /**
     * Records the text, where Minecraft sends it to the client.
     */
    public void m_213846_(Component message) { messages.add(message.text()); }
}
