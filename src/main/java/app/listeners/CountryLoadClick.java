/*
 * Opens the country picker on the Duzenle screen and starts refilling it. The box is shown, the
 * old list is emptied, and a GET to UlkeGetir is queued whose JSON reply goes to
 * CountryListLoadListener.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.CountryListLoadListener;
import com.brivovex.friends.Duzenle;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public final class CountryLoadClick implements View.OnClickListener {

    public final Duzenle duzenle;

    public CountryLoadClick(Duzenle duzenle) {
        this.duzenle = duzenle;
    }

    @Override
    public final void onClick(View view) {
        duzenle.ulkebox.setVisibility(View.VISIBLE);
        // The list is emptied before the request is queued, so entries from an earlier tap are
        // gone before the reply arrives.
        duzenle.ulke_listesi.clear();
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, "http://service.example/api.php?param=UlkeGetir", null, new CountryListLoadListener(duzenle), new SilentErrorListener());
        Volley.newRequestQueue(duzenle).add(getRequest);
    }
}
