package app.listeners;

import android.view.View;

import com.brivovex.friends.Giris;
import com.brivovex.friends.R;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final Giris giris;

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            Giris giris2 = this.giris;
            View view = giris2.mailBox;
            Object obj = c0.a_2.a;
            view.setBackground(c0.a_2.b_2.b(giris2, R.drawable.register_input));
            return;
        }
        Giris giris3 = this.giris;
        View view2 = giris3.mailBox;
        Object obj2 = c0.a_2.a;
        view2.setBackground(c0.a_2.b_2.b(giris3, R.drawable.register_input));
    }

    public FocusBackgroundListener(Giris giris) {
        this.giris = giris;
    }
}
