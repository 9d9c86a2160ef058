/*
 * Reply handler for DuzenleSaveRequest. Every outcome ends by hiding Duzenle's heart animation: a
 * success code, a failure code, or a reply that won't parse.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Duzenle;
import org.json.JSONObject;
import com.android.volley.Response;

public final class ProfileUpdateResponseListener implements Response.Listener<String> {
  public final Duzenle duzenle;

  public ProfileUpdateResponseListener(Duzenle duzenle) {
    this.duzenle = duzenle;
  }

  @Override
  public final void onResponse(String result) {
    try {
      JSONObject jObject = new JSONObject(result);
      int durum = jObject.getInt("durum");

      // Both branches do the same thing, so the durum value does not change what the user sees.
      if (durum == 0) {
        duzenle.heartAnimation.setVisibility(View.GONE);
      } else {
        duzenle.heartAnimation.setVisibility(View.GONE);
      }
    } catch (Exception exception) {
      // A JSON or missing-key error is logged, and the animation is still hidden so it doesn't
      // keep spinning.
      exception.printStackTrace();
      duzenle.heartAnimation.setVisibility(View.GONE);
    }
  }
}
