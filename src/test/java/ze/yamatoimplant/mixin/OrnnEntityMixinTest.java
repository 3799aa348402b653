/*
 * Runs the mixin handler by hand on a merchant subclass of the mixin, after one placeholder offer.
 * It checks that the Yamato trade is appended only while all three items are registered, and that
 * the mixin config names the class.
 */
package ze.yamatoimplant.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStreamReader;
import java.lang.reflect.Method;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.*;
import net.minecraft.world.item.trading.*;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class OrnnEntityMixinTest {
    // The tcrcore merchant with the mixin woven in: initOffers fills its offers, then Mixin runs the handler.
    static class Ornn extends OrnnEntityMixin implements Merchant {
        final MerchantOffers offers = new MerchantOffers();

        public MerchantOffers m_6616_() { return offers; }

        void initOffers() throws Exception {
            // A placeholder first offer puts the handler's trade at index 1; its empty second cost
            // holds a null item.
            offers.add(new MerchantOffer(new ItemStack(new Item()), new ItemStack(null, 0), new ItemStack(new Item()), 1, 1, 0.05F));
            // The handler is looked up by name among declared methods, and setAccessible lets
            // invoke reach it whatever its access.
            Method handler = OrnnEntityMixin.class.getDeclaredMethod("yamatoImplant$addTrade", CallbackInfo.class);
            handler.setAccessible(true);
            handler.invoke(this, new CallbackInfo("initOffers", false));
        }
    }

    private static ItemStack stack(String namespace, String path) {
        return new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath(namespace, path)));
    }

    @Test
    void theConfiguredMixinAppendsTheTradeOnlyWhenItsThreeItemsExist() throws Exception {
        MinecraftServer.load();
        Ornn ornn = new Ornn();
        ornn.initOffers();
        // The expected trade is the sheathed Yamato plus the oracle fragment for yamato_dmc5, with
        // max uses 142857, no xp and a 0.01 price multiplier. Record equality compares every
        // field, and the registry returns the same Item instances.
        assertEquals(new MerchantOffer(stack("efn", "yamato_dmc4_in_sheath"), stack("tcrcore", "ancient_oracle_fragment"),
                stack("invincible_dmc", "yamato_dmc5"), 142857, 0, 0.01F), ornn.offers.get(1));
        assertEquals(2, ornn.offers.size());

        // With the fragment unregistered the handler adds nothing, leaving only the placeholder.
        ForgeRegistries.ITEMS.remove(ResourceLocation.fromNamespaceAndPath("tcrcore", "ancient_oracle_fragment"));
        ornn = new Ornn();
        ornn.initOffers();
        assertEquals(1, ornn.offers.size());

        // The config's package plus its first mixins entry must give this mixin's class name.
        JsonObject config = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/yamato_implant.mixins.json"))).getAsJsonObject();
        assertEquals(OrnnEntityMixin.class.getName(), config.get("package").getAsString() + "." + config.getAsJsonArray("mixins").get(0).getAsString());
    }
}
