/*
 * Click handler that starts the Kaydol activity from the Giris activity with an explicit Intent,
 * without finishing Giris.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.brivovex.friends.Giris;
import com.brivovex.friends.Kaydol;

public final class OpenRegisterClickListener implements View.OnClickListener {
    public final Giris giris;

    public OpenRegisterClickListener(Giris giris) {
        this.giris = giris;
    }

    @Override public void onClick(View v) {
        giris.startActivity(new Intent(giris, Kaydol.class));
    }
}
