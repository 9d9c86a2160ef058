package app.listeners;

import android.util.Log;
import android.widget.Toast;

import com.brivovex.friends.Market;

import java.util.List;

public final class MarketPurchaseListener implements ac.n_2 {
  public final Market market;

  public MarketPurchaseListener(Market market) {
    this.market = market;
  }

  @Override
  public final void a(cc.d_2 purchase) {
    if (purchase.c.equalsIgnoreCase(market.pendingText)) {
      Log.d("BillingConnector", "Altın Yükle");
      MarketGoldRequest request = new MarketGoldRequest(market, new MarketGoldResponseListener(market), new MarketGoldErrorListener(), purchase.g, purchase.f);
      z2.m_2.a(market).a(request);
    }
  }

  @Override
  public final void b(bc.b_2 productType, List<cc.d_2> list) {
    productType.ordinal();
    for (cc.d_2 purchase : list) {
      purchase.c.equalsIgnoreCase(market.pendingText);
    }
  }

  @Override
  public final void c(List<cc.d_2> list) {
    for (cc.d_2 purchase : list) {
      purchase.c.equalsIgnoreCase(market.pendingText);
      market.cachedItems.add(purchase);
    }
  }

  @Override
  public final void d(List<cc.c_2> list) {
    for (cc.c_2 purchase : list) {
      purchase.c.equalsIgnoreCase(market.pendingText);
      market.cachedNames.add(purchase);
    }
  }

  @Override
  public final void f(cc.d_2 purchase) {
    purchase.c.equalsIgnoreCase(market.pendingText);
  }

  @Override
  public final void e(j7.a1_2 error) {
    if (((bc.a_2) error.y).ordinal() == 3) {
      Toast.makeText(market, "Sunucu Hatası", Toast.LENGTH_SHORT).show();
    }
  }
}
