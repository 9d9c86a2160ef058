/*
 * Handles the server reply after a VIP purchase from the Vip screen: durum 0 shows a system
 * warning toast, while durum 1 shows a success toast, sets MainActivity.vipLevel to 1 and clears
 * pendingProductId.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;
import com.brivovex.friends.Vip;

import org.json.JSONObject;

import com.android.volley.Response;

public final class VipInstallListener implements Response.Listener<String> {
    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            // A missing or non-numeric durum throws into the catch, which prints it; durum values
            // other than 0 and 1 show no toast.
            int durum = json.getInt("durum");

            if (durum == 0) {
                Toast.makeText(vipScreen, vipScreen.getString(R.string.system_warning), Toast.LENGTH_SHORT).show();
            } else if (durum == 1) {
                Toast.makeText(vipScreen, vipScreen.getString(R.string.installed_success), Toast.LENGTH_SHORT).show();
                MainActivity.vipLevel = 1;

                vipScreen.pendingProductId = "";
            }

            vipScreen.progressBar.setVisibility(View.GONE);
        } catch (Exception e){
            e.printStackTrace();
            vipScreen.progressBar.setVisibility(View.GONE);
        }finally {
            vipScreen.progressBar.setVisibility(View.GONE);
        }
    }

    public final Vip vipScreen;

    public VipInstallListener(Vip activity) {
        vipScreen = activity;
    }
}
