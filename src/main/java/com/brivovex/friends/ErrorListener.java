package com.brivovex.friends;

public final class ErrorListener implements y2.q_2.a_2 {
    // Request errors are ignored.
    @Override
    public final void a(y2.u_2 error) {
    }
}
