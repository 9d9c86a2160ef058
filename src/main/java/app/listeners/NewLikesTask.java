package app.listeners;

import android.view.View;

public final class NewLikesTask implements Runnable {
    public final LikesFragment fragment;

    @Override
    public final void run() {
        final int count =fragment.unusedCountC;
        final String newApiUrl = "http://service.example/api.php?param=YeniBegeniGetir&uyeId=" + fragment.prefs.getInt("uyeId", 0) + "&numara=" + count;
        final z2.g_2 apiRequest = new z2.g_2(newApiUrl, new LikesResponseListener(fragment), new LogErrorListener3());
        z2.m_2.a(fragment.getContext()).a(apiRequest);
        fragment.sparkAnimation.setVisibility(View.GONE);
        fragment.busy =false;
    }

    public NewLikesTask(LikesFragment fragment) {
        this.fragment = fragment;
    }
}
