package com.brivovex.friends;

import android.graphics.Bitmap;

// ============================================================
//  IMAGE LOAD CALLBACK
//  Sets the loaded bitmap into the holder's right image view
// ============================================================

public final class ImageLoadCallback implements yb.b0_2 {
    public final Mesaj.MessageViewHolder target;

    public ImageLoadCallback(Mesaj.MessageViewHolder holder) {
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
     * Writes into rightGiftImage; ProfileImageCallback is the same except that it targets
     * leftGiftImage.
     */
    @Override
    public final void c(Bitmap bitmap) {
        this.target.rightGiftImage.setImageBitmap(bitmap);
    }
}
