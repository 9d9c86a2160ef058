package app.listeners;

import android.view.View;

import com.brivovex.friends.MainActivity;
import com.brivovex.friends.R;

public final class HomeTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.homeIcon.setImageResource(R.mipmap.menu_home_aktif);
        activity.likesIcon.setImageResource(R.mipmap.menu_begeni_default);
        activity.messagesIcon.setImageResource(R.mipmap.menu_mesaj_default);
        activity.profileIcon.setImageResource(R.mipmap.menu_profil_default);
        activity.mainPager.setCurrentItem(0);
    }

    public HomeTabClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
