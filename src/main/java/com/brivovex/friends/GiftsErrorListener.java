package com.brivovex.friends;

public final class GiftsErrorListener implements y2.q_2.a_2 {
    @Override
    public void a(y2.u_2 volleyError) {

    }
}
