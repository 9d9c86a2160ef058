/*
 * Builds the POST (Volley method 1) to AltinAl. Its form body combines the member id and
 * selectedProduct read from DarkMarket with the app id resource and the signature and json strings
 * given to the constructor.
 */
package app.listeners;

import com.brivovex.friends.DarkMarket;
import com.brivovex.friends.R;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class DarkMarketGoldRequest extends StringRequest {
    public final DarkMarket market;
    public final String signature, json;

    public DarkMarketGoldRequest(DarkMarket market, Response.Listener<String> responseListener, Response.ErrorListener errorListener, String signature, String json) {
        super(1, "http://service.example/api.php?param=AltinAl", responseListener, errorListener);
        this.market = market;
        this.signature = signature;
        this.json = json;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        // A missing uyeId in prefs is sent as "0", the getInt default.
        params.put("uyeId", String.valueOf(market.prefs.getInt("uyeId", 0)));
        // selectedProduct is read when the body is built, so it must already be set when the queue
        // sends the request.
        params.put("googleid", market.selectedProduct);
        params.put("app_id", market.getString(R.string.app_id));
        params.put("signature", signature);
        params.put("json", json);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
