/*
 * Handles the server's reply to a Duzenle profile update. It parses the body as JSON, hides the
 * heart loading animation on every path, and shows a success toast when "durum" is 1 and a
 * sistem_uyarisi toast otherwise.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.brivovex.friends.Duzenle;
import com.brivovex.friends.R;

import org.json.JSONObject;

import com.android.volley.Response;

public final class DuzenleUpdateResponse implements Response.Listener<String> {
    public final Duzenle duzenle;

    public DuzenleUpdateResponse(Duzenle duzenle) {
        this.duzenle = duzenle;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject json = new JSONObject((String) response);
            // Any durum other than 1 falls through to the warning toast. A missing key or a
            // non-JSON body throws and goes to the catch, which hides the animation without
            // showing a toast.
            if (json.getInt("durum") == 1) {
                duzenle.heartAnimation.setVisibility(View.GONE);
                Toast.makeText(duzenle, duzenle.getString(R.string.profiliniz_guncellendi), Toast.LENGTH_SHORT).show();
                return;
            }
            duzenle.heartAnimation.setVisibility(View.GONE);
            Toast.makeText(duzenle, duzenle.getString(R.string.sistem_uyarisi), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            duzenle.heartAnimation.setVisibility(View.GONE);
        }
    }
}
