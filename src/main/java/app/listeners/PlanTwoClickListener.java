/*
 * Selects the second VIP plan on click: box2 gets the selected background and the other three
 * boxes the unselected one, selectedId becomes "2", and pendingProductId takes the second entry of
 * skuNames.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.R;
import com.brivovex.friends.Vip;

public final class PlanTwoClickListener implements View.OnClickListener {

    public final Vip vip;

    @Override
    public final void onClick(View view) {
        this.vip.box1.setBackgroundResource(R.drawable.aktif_btn_unselect);
        this.vip.box2.setBackgroundResource(R.drawable.aktif_btn_select);
        this.vip.box3.setBackgroundResource(R.drawable.aktif_btn_unselect);
        this.vip.box4.setBackgroundResource(R.drawable.aktif_btn_unselect);
        // skuList and skuNames must each hold at least two entries, or get(1) throws
        // IndexOutOfBoundsException.
        String planTitle = this.vip.skuList.get(1);
        Vip vip2 = this.vip;
        vip2.selectedId = "2";
        vip2.pendingProductId = vip2.skuNames.get(1);
    }

    public PlanTwoClickListener(Vip vip2) {
        this.vip = vip2;
    }
}
