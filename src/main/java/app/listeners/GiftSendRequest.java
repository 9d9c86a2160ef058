/*
 * Builds a Volley POST whose form fields come from the Mesaj screen: its ownId and guestId plus
 * the currently selected gift's id, price and svga value. The caller supplies both listeners.
 */
package app.listeners;

import com.brivovex.friends.Mesaj;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class GiftSendRequest extends StringRequest {
    public final Mesaj screen;

    public GiftSendRequest(Mesaj screen, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://api.example/api.php?param=HediyeGonder", responseListener, errorListener);
        this.screen = screen;
    }

    @Override
    public final Map<String, String> getParams() {
        // Fields are read when Volley encodes the body, not at construction, so a gift selection
        // changed in between is the one that gets sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("gonderen", screen.ownId);
        params.put("alici", screen.guestId);
        params.put("hid", String.valueOf(screen.selectedGiftId));
        params.put("altin", String.valueOf(screen.selectedGiftPrice));
        params.put("resim", String.valueOf(screen.selectedGiftSvga));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
