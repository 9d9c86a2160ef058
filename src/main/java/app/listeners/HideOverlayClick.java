package app.listeners;

import android.view.View;

public final class HideOverlayClick implements View.OnClickListener {
    public final MembersFragment fragment;

    public HideOverlayClick(MembersFragment boostFragment) {
        this.fragment = boostFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.countryBox.setVisibility(View.GONE);
    }
}
