/*
 * Switches the Siralama screen to its first tab: highlights tab1Button with the white circle,
 * clears tab2Button, sets the root colour and shows only tab1Layout.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.R;
import com.brivovex.friends.Siralama;

public final class SelectTabOneListener implements View.OnClickListener {
    public final Siralama screen;

    public SelectTabOneListener(Siralama screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // Both buttons and layouts are set every time, so the result never depends on the prior
        // tab.
        screen.tab1Button.setBackgroundResource(R.drawable.circle_white);
        screen.tab2Button.setBackgroundResource(R.color.transparent);
        screen.rootLayout.setBackgroundResource(R.color.tab1_color);
        screen.tab1Layout.setVisibility(View.VISIBLE);
        screen.tab2Layout.setVisibility(View.GONE);
    }
}
