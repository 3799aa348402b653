/*
 * Declares the mod's sound registry with one entry, yamato_awakened, named under the mod's
 * namespace; YamatoImplant attaches SOUND_EVENTS to the mod event bus.
 */
package ze.yamatoimplant;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, YamatoImplant.MOD_ID);

    /**
     * The supplier runs only when the registry is filled; YamatoEffects.play reads the result
     * through get().
     */
    public static final RegistryObject<SoundEvent> YAMATO_AWAKENED =
            SOUND_EVENTS.register("yamato_awakened", () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath(YamatoImplant.MOD_ID, "yamato_awakened")));

    private ModSounds() {
    }
}
