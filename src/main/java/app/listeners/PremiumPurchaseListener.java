package app.listeners;

import android.view.View;

import java.util.List;

public final class PremiumPurchaseListener implements ac.n_2 {
  public final VipPackagesListener host;

  public PremiumPurchaseListener(VipPackagesListener host) {
    this.host = host;
  }

  @Override
  public final void f(cc.d_2 purchase) {
    if (purchase.c.equalsIgnoreCase(host.vip.pendingProductId)) {
      host.vip.progressBar.setVisibility(View.VISIBLE);
      VipOrderRequest request = new VipOrderRequest(host.vip, new VipOrderResponseListener(host.vip), new VipOrderErrorListener(), purchase.g, purchase.f);
      z2.m_2.a(host.vip).a(request);
    }
  }

  @Override
  public final void a(cc.d_2 purchase) {
    purchase.c.equalsIgnoreCase(host.vip.pendingProductId);
  }

  @Override
  public final void b(bc.b_2 productType, List<cc.d_2> list) {
    productType.ordinal();
    for (cc.d_2 purchase : list) {
      purchase.c.equalsIgnoreCase("consumable_id_1");
    }
  }

  @Override
  public final void c(List<cc.d_2> list) {
    for (cc.d_2 purchase : list) {
      purchase.c.equalsIgnoreCase("consumable_id_1");
      host.vip.subsIds.add(purchase);
    }
  }

  @Override
  public final void d(List<cc.c_2> list) {
    for (cc.c_2 purchase : list) {
      purchase.c.equalsIgnoreCase("consumable_id_1");
      host.vip.subsNames.add(purchase);
    }
  }

  @Override
  public final void e(j7.a1_2 error) {
    ((bc.a_2) error.y).ordinal();
  }
}
