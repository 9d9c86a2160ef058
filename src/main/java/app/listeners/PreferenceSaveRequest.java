/*
 * Volley POST request that saves a MembersFragment's selected gender and country and its minAge
 * and maxAge values as k_yas and b_yas, together with the uyeId from its preferences.
 */
package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class PreferenceSaveRequest extends StringRequest {
    public final MembersFragment fragment;

    public PreferenceSaveRequest(MembersFragment fragment, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://api.example/api.php?param=TercihKaydet", listener, errorListener);
        this.fragment = fragment;
    }

    /**
     * Fields are read from the fragment when Volley builds the body, so values changed after
     * construction are still sent.
     */
    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        // uyeId is stored as an int and sent as text; a missing key sends "0".
        params.put("uyeId", String.valueOf(fragment.prefs.getInt("uyeId", 0)));
        params.put("cinsiyet", fragment.selectedGender);
        params.put("ulke", fragment.selectedCountry);
        params.put("k_yas", fragment.minAge);
        params.put("b_yas", fragment.maxAge);
        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }
}
