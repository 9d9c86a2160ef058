/*
 * Buy-button handler in Vip. If the shared static vipLevel is 1, it shows a warning toast.
 * Otherwise it starts a purchase of the pending product through Vip's static billing connector.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;
import com.brivovex.friends.Vip;

public final class PremiumPurchaseClickListener implements View.OnClickListener {
  public final Vip vip;

  public PremiumPurchaseClickListener(Vip vip) {
    this.vip = vip;
  }

  @Override
  public final void onClick(View v) {
    if (MainActivity.vipLevel == 1) {
      Toast.makeText(vip, vip.getString(R.string.vip_warning_desc), Toast.LENGTH_SHORT).show();
    }
    else {
      // pendingProductId must already be set, for example by VipPlanSelectListener, before this
      // button is clicked.
      Vip.billingClient.purchase(vip, vip.pendingProductId);
    }
  }
}
