// Stand-in of Minecraft's PlayerList.
package net.minecraft.server.players;

import java.util.*;

import net.minecraft.server.level.ServerPlayer;

public class PlayerList extends LinkedHashMap<UUID, ServerPlayer> {
    public ServerPlayer m_11259_(UUID id) { return get(id); }
}
