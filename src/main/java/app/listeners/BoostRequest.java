package app.listeners;

import java.util.HashMap;
import java.util.Map;

public final class BoostRequest extends z2.k_2 {
  public final ProfileFragment fragment;

  public BoostRequest(ProfileFragment fragment, y2.q_2.b_2 responseListener, y2.q_2.a_2 errorListener) {
    super(1, "http://datingapi.example/api.php?param=BoostAl", responseListener, errorListener);
    this.fragment = fragment;
  }

  @Override
  public final Map<String, String> j() {
    Map<String, String> params = new HashMap<>();
    params.put("uyeId", String.valueOf(fragment.prefs.getInt("uyeId", 0)));
    params.put("Content-Type", "application/json; charset=utf-8");
    return params;
  }
}
