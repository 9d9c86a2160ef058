/*
 * Switches MainActivity to its second pager page (index 1) on click, showing the active icon only
 * on menu2Button and resetting menu1, menu4 and menu5 to their default icons so one tab looks
 * selected.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;

public final class LikesTabClickListener implements View.OnClickListener {

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.menu1Button.setImageResource(R.mipmap.menu_home_default);
        this.activity.menu2Button.setImageResource(R.mipmap.menu_begeni_aktif);
        this.activity.menu4Button.setImageResource(R.mipmap.menu_mesaj_default);
        this.activity.menu5Button.setImageResource(R.mipmap.menu_profil_default);
        this.activity.pager.setCurrentItem(1);
    }

    public LikesTabClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
