/*
 * Picasso load target that puts a downloaded bitmap into the right-hand image view of the message
 * row held by its holder; a failed or pending load does nothing, so that view keeps what it showed
 * before.
 */
package com.brivovex.friends;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public final class MesajRightImageTarget implements Target {
    public final Mesaj.MessageViewHolder holder;

    public MesajRightImageTarget(Mesaj.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        holder.rightImage.setImageBitmap(bitmap);
    }
}
