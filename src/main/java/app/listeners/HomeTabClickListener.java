/*
 * Switches the activity to its first tab: the home icon gets its active image, three other menu
 * icons are reset to their default images, and the pager moves to page 0.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;

public final class HomeTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        // Only menu1, menu2, menu4 and menu5 are set here; no menu3Button is touched.
        activity.menu1Button.setImageResource(R.mipmap.menu_home_aktif);
        activity.menu2Button.setImageResource(R.mipmap.menu_begeni_default);
        activity.menu4Button.setImageResource(R.mipmap.menu_mesaj_default);
        activity.menu5Button.setImageResource(R.mipmap.menu_profil_default);
        activity.pager.setCurrentItem(0);
    }

    public HomeTabClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
