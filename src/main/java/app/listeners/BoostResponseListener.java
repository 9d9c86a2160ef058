/*
 * Handles the boost endpoint's JSON reply. When durum is 0 or 1 it plays the fragment's closing
 * animation on the modal popup. When durum is 1 it also plays the rocket animation and reloads the
 * profile.
 */
package app.listeners;

import org.json.JSONObject;
import com.android.volley.Response;

public final class BoostResponseListener implements Response.Listener<String> {
  public final ProfileFragment fragment;

  public BoostResponseListener(ProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResponse(String response) {
    String result = (String) response;
    try {
      JSONObject jObject = new JSONObject(result);
      int durum = jObject.getInt("durum");

      if (durum == 0) {
        fragment.modal_popup.startAnimation(fragment.kapan);
        // The listener is attached right after startAnimation. The animation only runs on later
        // frames, so its end callback still reaches this listener.
        fragment.kapan.setAnimationListener(new HideOnAnimationEnd(this));
      }
      else if (durum == 1) {
        fragment.modal_popup.startAnimation(fragment.kapan);
        fragment.kapan.setAnimationListener(new HideOnAnimationEnd(this));

        // Runs while the popup is still closing, so the rocket animation and the profile reload
        // overlap the closing animation.
        ProfileFragment.playRocketAnimation(fragment);
        fragment.loadUserProfile();
      }
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
