/*
 * Selects the fourth VIP plan. It marks box4 as selected and the other three as unselected, then
 * records id "4" and the product name at index 3 as what the buy button will purchase.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.R;
import com.brivovex.friends.Vip;

public final class VipPlanSelectListener implements View.OnClickListener {
  public final Vip vip;

  public VipPlanSelectListener(Vip vip) {
    this.vip = vip;
  }

  @Override
  public final void onClick(View v) {
    vip.box1.setBackgroundResource(R.drawable.aktif_btn_unselect);
    vip.box2.setBackgroundResource(R.drawable.aktif_btn_unselect);
    vip.box3.setBackgroundResource(R.drawable.aktif_btn_unselect);
    vip.box4.setBackgroundResource(R.drawable.aktif_btn_select);

    // skuList and skuNames need at least four entries, or get(3) throws IndexOutOfBoundsException.
    String sku = vip.skuList.get(3);
    vip.selectedId = "4";
    vip.pendingProductId = vip.skuNames.get(3);
  }
}
