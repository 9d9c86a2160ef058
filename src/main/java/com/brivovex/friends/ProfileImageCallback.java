package com.brivovex.friends;

import android.graphics.Bitmap;

// ============================================================
//  IMAGE LOAD CALLBACK
//  Sets the loaded bitmap into the holder's left image view
// ============================================================

public final class ProfileImageCallback implements yb.b0_2 {
    public final Mesaj.MessageViewHolder target;

    public ProfileImageCallback(Mesaj.MessageViewHolder holder) {
        this.target = holder;
    }

    /**
     * a and b are left empty, so only a bitmap delivered to c changes the view.
     */
    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }

    /**
     * Writes into leftGiftImage; ImageLoadCallback is the same except that it targets
     * rightGiftImage.
     */
    @Override
    public final void c(Bitmap bitmap) {
        this.target.leftGiftImage.setImageBitmap(bitmap);
    }
}
