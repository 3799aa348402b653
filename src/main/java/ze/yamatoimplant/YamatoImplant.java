/*
 * Mod entry point: the constructor hooks the sound registry onto the mod event bus and logs a
 * start message; MOD_ID namespaces the mod's sounds and advancement ids.
 */
package ze.yamatoimplant;

import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(YamatoImplant.MOD_ID)
public class YamatoImplant {
    public static final String MOD_ID = "yamato_implant";

    // Direct reference to a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    public YamatoImplant(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        // Without this call, ModSounds.YAMATO_AWAKENED.get() in YamatoEffects.play would have
        // nothing to return.
        ModSounds.SOUND_EVENTS.register(modEventBus);

        LOGGER.info("Hello, world! This is YamatoImplant mod.");
    }
}
