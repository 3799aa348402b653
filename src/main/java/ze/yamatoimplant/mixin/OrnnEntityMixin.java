/*
 * Appends one extra trade to another mod's Ornn merchant by injecting at the end of its initOffers
 * method, so the new offer is added after the offers that method builds. The three item lookups
 * must all succeed before the offer is created.
 */
package ze.yamatoimplant.mixin;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.registries.ForgeRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "com.p1nero.tcrcore.entity.custom.ornn.OrnnEntity", remap = false)
public abstract class OrnnEntityMixin {

    // Adds a trade of the sheathed DMC4 Yamato plus an oracle fragment for the DMC5 Yamato,
    // only when all three items are registered.
    @Inject(method = "initOffers", at = @At("TAIL"), remap = false)
    private void yamatoImplant$addTrade(CallbackInfo ci) {
        // Casting through Object lets the mixin treat the target as a Merchant and reach its
        // offers list, which the new trade is added to directly.
        MerchantOffers offers = ((Merchant) (Object) this).m_6616_();
        Item nightfallYamato = ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("efn", "yamato_dmc4_in_sheath"));
        Item oracleFragment = ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("tcrcore", "ancient_oracle_fragment"));
        Item dmc5Yamato = ForgeRegistries.ITEMS.getValue(ResourceLocation.fromNamespaceAndPath("invincible_dmc", "yamato_dmc5"));

        // Each registry lookup is compared with Items.f_41852_, and if any one matches, the method
        // returns before building the offer.
        if (nightfallYamato == Items.f_41852_ || oracleFragment == Items.f_41852_ || dmc5Yamato == Items.f_41852_) {
            return;
        }

        // The constructor arguments are first cost, second cost, result, maximum uses (142857),
        // experience granted (0) and price multiplier (0.01).
        offers.add(new MerchantOffer(
                new ItemStack(nightfallYamato, 1),
                new ItemStack(oracleFragment, 1),
                new ItemStack(dmc5Yamato, 1),
                142857,
                0,
                0.01F
        ));
    }
}
