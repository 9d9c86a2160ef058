/*
 * Click listener whose onClick does nothing, used to swallow taps.
 */
package com.brivovex.friends;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener{
    @Override
    public void onClick(View v) {

        // do nothing

    }
}
