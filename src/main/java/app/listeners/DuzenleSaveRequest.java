/*
 * Volley POST request that saves an edited profile. getParams puts into the form body the member
 * id and mail from Duzenle's shared preferences, plus each edited value from Duzenle's public
 * fields. So those fields must be filled before the queue sends the request. The reply goes to the
 * listener passed in, such as ProfileUpdateResponseListener.
 */
package app.listeners;

import com.android.volley.Request;

import com.brivovex.friends.Duzenle;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class DuzenleSaveRequest extends StringRequest {
  public final Duzenle duzenle;

  public DuzenleSaveRequest(Duzenle duzenle, Response.Listener<String> responseListener, Response.ErrorListener errorListener) {
    super(Request.Method.POST, "http://datingapi.example/api.php?param=UyeGuncelle", responseListener, errorListener);
    this.duzenle = duzenle;
  }

  /**
   * The fields are read when Volley builds the body, not when the request is built, so edits made
   * before sending are included.
   */
  @Override
  public final Map<String, String> getParams() {
    Map<String, String> params = new HashMap<>();
    // A missing "uyeId" is sent as "0".
    params.put("uyeId", String.valueOf(duzenle.prefs.getInt("uyeId", 0)));
    // Like every value here, this one must not be null when the body is built, because Volley's
    // form encoding does not accept null values.
    params.put("mail", duzenle.prefs.getString("mail", null));
    params.put("isim", duzenle.nameValue);
    params.put("medeni_hal", duzenle.maritalStatus);
    params.put("boy", duzenle.heightValue);
    params.put("goz", duzenle.eyeColor);
    params.put("sac", duzenle.hairColor);
    params.put("vucut_tipi", duzenle.bodyType);
    params.put("hakkinda", duzenle.bioValue);
    params.put("kilo", duzenle.weightValue);
    params.put("cinsiyet", duzenle.genderValue);
    params.put("instagram", duzenle.instagramValue);
    params.put("whatsapp", duzenle.whatsappValue);
    params.put("dgunu", duzenle.birthDateValue);
    params.put("ulke", duzenle.countryValue);
    params.put("Content-Type", "application/json; charset=utf-8");
    return params;
  }
}
