// Stand-in of Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    /**
     * Searches only this list; Minecraft also searches armor and off-hand.
     */
    public boolean m_36063_(ItemStack stack) { return items.stream().anyMatch(item -> item.m_150930_(stack.item())); }
}
