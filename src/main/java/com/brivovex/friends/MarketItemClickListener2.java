/*
 * Starts a purchase when a gold package row is tapped. It records the package's googleId and
 * parsed amount on the DarkMarket screen, then asks billingHelper to buy that googleId.
 */
package com.brivovex.friends;

import android.view.View;

public final class MarketItemClickListener2 implements View.OnClickListener {
    public final DarkMarket.PackageAdapter outer;

    public final DarkMarket.GoldPackage item;

    @Override
    public final void onClick(View view) {
        DarkMarket market = this.outer.market;
        DarkMarket.GoldPackage item = this.item;
        market.selectedProduct = item.googleId;
        // If amount is not a whole number, parseInt throws before purchase is reached.
        market.selectedIndex = Integer.parseInt(item.amount);
        DarkMarket purchasingMarket = this.outer.market;
        purchasingMarket.billingHelper.purchase(purchasingMarket, this.item.googleId);
    }

    public MarketItemClickListener2(DarkMarket.PackageAdapter outer, DarkMarket.GoldPackage item) {
        this.outer = outer;
        this.item = item;
    }
}
