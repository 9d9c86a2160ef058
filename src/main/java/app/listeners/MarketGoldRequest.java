/*
 * Builds the same AltinAl POST as DarkMarketGoldRequest, but from the Market screen, and takes the
 * googleid value from pendingText instead of selectedProduct.
 */
package app.listeners;

import com.brivovex.friends.Market;
import com.brivovex.friends.R;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class MarketGoldRequest extends StringRequest {
    public final Market market;
    public final String signature, json;

    public MarketGoldRequest(Market market, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String signature, String json) {
        super(1, "http://service.example/api.php?param=AltinAl", responseListener, errorListener);
        this.market = market;
        this.signature = signature;
        this.json = json;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uyeId", String.valueOf(market.prefs.getInt("uyeId", 0)));
        // pendingText is read when the body is built, so the value it holds at send time, not at
        // construction, goes out as googleid.
        params.put("googleid", market.pendingText);
        // app_id comes from a string resource rather than from the screen's state.
        params.put("app_id", market.getString(R.string.app_id));
        params.put("signature", signature);
        params.put("json", json);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
