package com.brivovex.friends;

import android.graphics.Bitmap;

public final class MesajRightImageTarget implements com.squareup.picasso.Target {
    public final Mesaj.MessageViewHolder holder;

    public MesajRightImageTarget(Mesaj.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onBitmapFailed(Exception e, android.graphics.drawable.Drawable errorDrawable) {

    }

    @Override
    public final void onPrepareLoad(android.graphics.drawable.Drawable placeHolderDrawable) {

    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, com.squareup.picasso.Picasso.LoadedFrom from) {
        holder.rightImage.setImageBitmap(bitmap);
    }
}
