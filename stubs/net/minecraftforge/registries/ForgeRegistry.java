// Stand-in of Forge's ForgeRegistry.
package net.minecraftforge.registries;

import java.util.HashMap;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> extends HashMap<ResourceLocation, V> {
    V defaultValue;

    public V getValue(ResourceLocation id) { return getOrDefault(id, defaultValue); }
}
