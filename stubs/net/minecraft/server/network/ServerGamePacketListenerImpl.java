// Stand-in of Minecraft's ServerGamePacketListenerImpl: it records the packets sent.
package net.minecraft.server.network;

import java.util.*;

public class ServerGamePacketListenerImpl {
    public final List<Object> packets = new ArrayList<>();

    public void m_9829_(Object packet) { packets.add(packet); }
}
