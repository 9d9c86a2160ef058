/*
 * Switches the Siralama screen to its second tab: highlights tab2Button with the white circle,
 * clears tab1Button, sets the root colour and shows only tab2Layout.
 */
package app.listeners;

import android.view.View;

import com.brivovex.friends.R;
import com.brivovex.friends.Siralama;

public final class SelectTabTwoListener implements View.OnClickListener {
    public final Siralama screen;

    public SelectTabTwoListener(Siralama screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // Mirrors SelectTabOneListener and likewise sets both tabs, so repeated clicks change
        // nothing.
        screen.tab1Button.setBackgroundResource(R.color.transparent);
        screen.tab2Button.setBackgroundResource(R.drawable.circle_white);
        screen.rootLayout.setBackgroundResource(R.color.tab2_color);
        screen.tab1Layout.setVisibility(View.GONE);
        screen.tab2Layout.setVisibility(View.VISIBLE);
    }
}
