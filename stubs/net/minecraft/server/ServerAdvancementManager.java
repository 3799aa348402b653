// Stand-in of Minecraft's ServerAdvancementManager: data/<ns>/advancements/<path>.json on the classpath is <ns>:<path>.
package net.minecraft.server;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.HashMap;

import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager extends HashMap<ResourceLocation, Advancement> {
    public void load() throws Exception {
        for (Path file : MinecraftServer.find("data/[^/]+/advancements/.+\\.json")) {
            String[] parts = file.toString().replace(".json", "").split("/", 4);
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(parts[1], parts[3]);
            var json = JsonParser.parseReader(new InputStreamReader(getClass().getClassLoader().getResourceAsStream(file.toString())));
            // Keeps only criteria names, ignoring requirements, parent and rewards, so every
            // criterion is needed.
            put(id, new Advancement(id, json.getAsJsonObject().getAsJsonObject("criteria").keySet()));
        }
    }

    public Advancement m_136041_(ResourceLocation id) { return get(id); }
}
