package com.brivovex.friends;

import android.graphics.Bitmap;

public final class MesajRightGiftTarget implements com.squareup.picasso.Target {
    public final Mesaj.MessageViewHolder holder;

    public MesajRightGiftTarget(Mesaj.MessageViewHolder holder) {
        this.holder = holder;
    }

    /**
     * onBitmapFailed and onPrepareLoad are left empty, so only a loaded bitmap changes the view.
     */
    @Override
    public final void onBitmapFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(android.graphics.drawable.Drawable placeHolderDrawable) {
    }

    /**
     * Writes into rightGift; MesajLeftGiftTarget is the same except that it targets
     * leftGift.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        this.holder.rightGift.setImageBitmap(bitmap);
    }
}
