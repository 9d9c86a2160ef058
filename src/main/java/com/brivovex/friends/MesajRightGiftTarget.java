package com.brivovex.friends;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class MesajRightGiftTarget implements Target {
    public final Mesaj.MessageViewHolder holder;

    public MesajRightGiftTarget(Mesaj.MessageViewHolder holder) {
        this.holder = holder;
    }

    /**
     * onBitmapFailed and onPrepareLoad are left empty, so only a loaded bitmap changes the view.
     */
    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    /**
     * Writes into rightGift; MesajLeftGiftTarget is the same except that it targets
     * leftGift.
     */
    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        this.holder.rightGift.setImageBitmap(bitmap);
    }
}
