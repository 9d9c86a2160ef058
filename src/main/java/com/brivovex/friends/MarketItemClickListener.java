package com.brivovex.friends;

import android.view.View;

public final class MarketItemClickListener implements View.OnClickListener {
    public final Market.PackageAdapter holder;
    public final Market.PackageItem item;

    public MarketItemClickListener(Market.PackageAdapter holder, Market.PackageItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        this.holder.activity.pendingText = this.item.googleId;
        // amount must parse as an int. Otherwise NumberFormatException is thrown before the
        // purchase is launched, after pendingText was already set.
        this.holder.activity.pageIndex = Integer.parseInt(this.item.amount);
        this.holder.activity.purchaseManager.purchase(this.holder.activity, this.item.googleId);
    }
}
