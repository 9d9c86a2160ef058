/*
 * Volley reply handler tied to Mesaj. Any reply that parses as JSON with an integer durum shows
 * the same short toast, whatever the value.
 */
package app.listeners;

import android.widget.Toast;

import com.brivovex.friends.Mesaj;

import org.json.JSONObject;
import com.android.volley.Response;

public final class GoldLoadedResponseListener implements Response.Listener<String> {
  public final Mesaj mesaj;

  public GoldLoadedResponseListener(Mesaj mesaj) {
    this.mesaj = mesaj;
  }

  @Override
  public final void onResponse(String response) {
    String result = (String) response;
    try {
      JSONObject jObject = new JSONObject(result);
      int durum = jObject.getInt("durum");

      Toast.makeText(mesaj, "Altın Yüklendi", Toast.LENGTH_SHORT).show();
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
