package app.listeners;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class PreferenceSaveRequest extends StringRequest {
    public final MembersFragment prefsScreen;

    public PreferenceSaveRequest(MembersFragment holder, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "http://api.example/api.php?param=TercihKaydet", listener, errorListener);
        this.prefsScreen = holder;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("uyeId", String.valueOf(prefsScreen.prefs.getInt("uyeId", 0)));
        params.put("cinsiyet", prefsScreen.selectedGender);
        params.put("ulke", prefsScreen.selectedCountry);
        params.put("k_yas", prefsScreen.minAge);
        params.put("b_yas", prefsScreen.maxAge);
        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }
}
