/*
 * Moves from the Kaydol registration screen to the Giris screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.brivovex.friends.Giris;
import com.brivovex.friends.Kaydol;

public final class KaydolLoginClick implements View.OnClickListener {
    public final Kaydol kaydol;

    public KaydolLoginClick(Kaydol kaydol) {
        this.kaydol = kaydol;
    }

    @Override
    public final void onClick(View v) {
        kaydol.startActivity(new Intent(kaydol, Giris.class));
        // finishAffinity closes Kaydol and the activities below it in the same task, so Back does
        // not return to registration. Giris is started first so that a screen remains.
        ActivityCompat.finishAffinity(kaydol);
    }
}
