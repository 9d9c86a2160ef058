/*
 * Sends the account-closing request on tap. A new Volley queue is made from the settings screen on
 * each click; success goes to LogoutResponse and errors go to SilentErrorListener.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.Ayarlar;
import com.android.volley.toolbox.Volley;

public final class CloseAccountClickListener implements View.OnClickListener {
    public final Ayarlar settingsScreen;

    public CloseAccountClickListener(Ayarlar ayarlar) {
        this.settingsScreen = ayarlar;
    }

    @Override
    public final void onClick(View view) {
        Ayarlar ayarlar = this.settingsScreen;
        CloseAccountRequest request = new CloseAccountRequest(ayarlar, new LogoutResponse(ayarlar), new SilentErrorListener());
        Volley.newRequestQueue(ayarlar).add(request);
    }
}
