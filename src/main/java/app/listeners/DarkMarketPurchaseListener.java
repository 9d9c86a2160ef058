package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.brivovex.friends.DarkMarket;

import java.util.List;

public final class DarkMarketPurchaseListener implements ac.n_2 {
  public final DarkMarket darkMarket;

  public DarkMarketPurchaseListener(DarkMarket darkMarket) {
    this.darkMarket = darkMarket;
  }

  @Override
  public final void a(cc.d_2 purchase) {
    if (purchase.c.equalsIgnoreCase(darkMarket.selectedProduct)) {
      Log.d("BillingConnector", "Altın Yükle");
      DarkMarketGoldRequest request = new DarkMarketGoldRequest(darkMarket, new DarkMarketGoldResponseListener(darkMarket), new DarkMarketGoldErrorListener(), purchase.g, purchase.f);
      z2.m_2.a(darkMarket).a(request);
    }
  }

  @Override
  public final void b(bc.b_2 productType, List<cc.d_2> list) {
    productType.ordinal();
    for (cc.d_2 purchase : list) {
      purchase.c.equalsIgnoreCase(darkMarket.selectedProduct);
    }
  }

  @Override
  public final void c(List<cc.d_2> list) {
    for (cc.d_2 purchase : list) {
      purchase.c.equalsIgnoreCase(darkMarket.selectedProduct);
      darkMarket.pendingItems.add(purchase);
    }
  }

  @Override
  public final void d(List<cc.c_2> list) {
    for (cc.c_2 purchase : list) {
      purchase.c.equalsIgnoreCase(darkMarket.selectedProduct);
      darkMarket.completedItems.add(purchase);
    }
  }

  @Override
  public final void f(cc.d_2 purchase) {
    purchase.c.equalsIgnoreCase(darkMarket.selectedProduct);
  }

  @Override
  public final void e(j7.a1_2 error) {
    if (((bc.a_2) error.y).ordinal() == 3) {
      Toast.makeText(darkMarket, "Sunucu Hatası", Toast.LENGTH_SHORT).show();
    }
  }
}
