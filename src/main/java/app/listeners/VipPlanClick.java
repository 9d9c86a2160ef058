/*
 * Selects the third VIP plan: box3 gets the selected background and the other three the unselected
 * one. selectedId becomes "3", and pendingProductId takes the entry at index 2 of skuNames.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.R;
import com.brivovex.friends.Vip;

public final class VipPlanClick implements View.OnClickListener {
    public final Vip vip;

    public VipPlanClick(Vip vip) {
        this.vip = vip;
    }

    @Override
    public final void onClick(View v) {
        vip.box1.setBackgroundResource(R.drawable.aktif_btn_unselect);
        vip.box2.setBackgroundResource(R.drawable.aktif_btn_unselect);
        vip.box3.setBackgroundResource(R.drawable.aktif_btn_select);
        vip.box4.setBackgroundResource(R.drawable.aktif_btn_unselect);
        vip.skuList.get(2);
        vip.selectedId = "3";
        // Index 2 is the third position, matching selectedId "3" and the highlighted box3.
        vip.pendingProductId = vip.skuNames.get(2);
    }
}
