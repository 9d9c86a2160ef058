package com.brivovex.friends;

import android.graphics.Bitmap;

public final class MesajImageCallback implements yb.b0_2 {
    public final Mesaj.MessageViewHolder holder;

    public MesajImageCallback(Mesaj.MessageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a() {

    }

    @Override
    public final void b() {

    }

    @Override
    public final void c(Bitmap bitmap) {
        holder.rightImage.setImageBitmap(bitmap);
    }
}
