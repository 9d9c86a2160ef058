package com.brivovex.friends;

import android.graphics.Bitmap;

// ============================================================
//  IMAGE LOAD CALLBACK
//  Sets the loaded bitmap into the holder's right image view
// ============================================================

public final class ImageLoadCallback implements com.squareup.picasso.Target {
    public final Mesaj.MessageViewHolder target;

    public ImageLoadCallback(Mesaj.MessageViewHolder holder) {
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
     * Writes into rightGift; ProfileImageCallback is the same except that it targets
     * leftGift.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        this.target.rightGift.setImageBitmap(bitmap);
    }
}
