// Stand-in of Minecraft's AdvancementProgress.
package net.minecraft.advancements;

import java.util.*;

public class AdvancementProgress {
    public final Set<String> remaining;

    public AdvancementProgress(Set<String> criteria) { remaining = new HashSet<>(criteria); }

    /**
     * Done when no criterion remains, even when there were none at all; Minecraft reports an
     * advancement without requirements as not done.
     */
    public boolean m_8193_() { return remaining.isEmpty(); }
    public List<String> m_8219_() { return new ArrayList<>(remaining); }
}
