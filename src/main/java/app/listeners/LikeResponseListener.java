/*
 * Handles the like request's reply for UyeDetay. When durum is 1 it shows the kiss animation, and
 * three seconds later LikeCountUpdater finishes the update.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import com.brivovex.friends.UyeDetay;

import org.json.JSONObject;
import com.android.volley.Response;

public final class LikeResponseListener implements Response.Listener<String> {
  public final UyeDetay uyeDetay;

  public LikeResponseListener(UyeDetay uyeDetay) {
    this.uyeDetay = uyeDetay;
  }

  @Override
  public final void onResponse(String response) {
    String result = (String) response;
    try {
      JSONObject jObject = new JSONObject(result);

      int durum = jObject.getInt("durum");
      // Other durum values and parse failures leave the animation hidden, the button state
      // unchanged and the count as it was.
      if (durum == 1) {

        uyeDetay.kissAnimation.setVisibility(View.VISIBLE);

        // A no-argument Handler binds to the current thread's looper. Volley delivers replies on
        // the main thread, so the delayed update runs there too.
        Handler handler = new Handler();
        LikeCountUpdater likeCountUpdate = new LikeCountUpdater(this);
        handler.postDelayed(likeCountUpdate, 3000);
      }
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
