// Stand-in of Minecraft's ItemStack.
package net.minecraft.world.item;

/**
 * Equal by value as a record; Minecraft's stacks are not.
 */
public record ItemStack(Item item, int count) {
    public ItemStack(Item item) { this(item, 1); }

    public boolean m_150930_(Item item) { return item != null && count > 0 && this.item == item; }
}
