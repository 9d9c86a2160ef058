package app.listeners;

import android.view.View;

import com.brivovex.friends.Kaydol;

public final class KaydolPasswordToggleClick implements View.OnClickListener {
    public final Kaydol kaydol;

    public KaydolPasswordToggleClick(Kaydol kaydol) {
        this.kaydol = kaydol;
    }

    @Override
    public final void onClick(View v) {
        if (kaydol.passwordVisible == 0) {
            kaydol.passwordVisible = 1;
            kaydol.sifre.setInputType(1);
            return;
        }
        kaydol.passwordVisible = 0;
        kaydol.sifre.setInputType(129);
    }
}
