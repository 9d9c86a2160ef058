/*
 * Parses a string response as JSON and stores its "vip" value in the static MainActivity.vipLevel.
 * The day box is shown with "vip_gun" only when vip is 1 and hidden otherwise, and then
 * Vip.requestProductDetails is called.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.Vip;

import org.json.JSONObject;

public final class VipResponseHandler implements com.android.volley.Response.Listener<String> {
    public final Vip vipScreen;

    @Override
    public final void onResponse(final String obj) {
        final String response = (String) obj;
        try {
            try
            {
                final JSONObject jsonObject = new JSONObject(response);
                // vipLevel is set before the branch, so it is already updated even if reading
                // "vip_gun" then throws.
                MainActivity.vipLevel = jsonObject.getInt("vip");
                if (jsonObject.getInt("vip") == 1) {
                    vipScreen.dayBox.setVisibility(View.VISIBLE);
                    vipScreen.dayText.setText(jsonObject.getString("vip_gun"));
                }
                else {
                    vipScreen.dayBox.setVisibility(View.GONE);
                }
                // Reached only when parsing and the view updates succeed; any earlier exception
                // goes to the inner catch and skips this call.
                Vip.requestProductDetails(vipScreen);
            }catch (Exception vip){
                vip.printStackTrace();
            }
        } catch (Throwable t) {
            throw t;
        }
    }

    public VipResponseHandler(Vip vipScreen) {
        this.vipScreen = vipScreen;
    }
}
