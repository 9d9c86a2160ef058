package com.brivovex.friends;

import android.graphics.Bitmap;

// ============================================================
//  IMAGE LOAD CALLBACK
//  Sets the loaded bitmap into the holder's left image view
// ============================================================

public final class ProfileImageCallback implements com.squareup.picasso.Target {
    public final Mesaj.MessageViewHolder target;

    public ProfileImageCallback(Mesaj.MessageViewHolder holder) {
        this.target = holder;
    }

    /**
     * a and b are left empty, so only a bitmap delivered to c changes the view.
     */
    @Override
    public final void onBitmapFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(android.graphics.drawable.Drawable placeHolderDrawable) {
    }

    /**
     * Writes into leftGift; ImageLoadCallback is the same except that it targets
     * rightGift.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        this.target.leftGift.setImageBitmap(bitmap);
    }
}
