/*
 * Checks that the awakened sound's registry object throws NullPointerException until load runs.
 * After load it holds yamato_implant:yamato_awakened and is the same instance registered in
 * SOUND_EVENTS.
 */
package ze.yamatoimplant;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class YamatoImplantTest {
    @Test
    void loadingRegistersTheAwakenedSound() throws Exception {
        assertThrows(NullPointerException.class, ModSounds.YAMATO_AWAKENED::get);

        MinecraftServer.load();

        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("yamato_implant", "yamato_awakened");
        assertEquals(id, ModSounds.YAMATO_AWAKENED.get().id());
        assertSame(ModSounds.YAMATO_AWAKENED.get(), ForgeRegistries.SOUND_EVENTS.getValue(id));
    }
}
