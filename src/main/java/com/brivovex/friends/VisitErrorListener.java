package com.brivovex.friends;

import android.util.Log;

public final class VisitErrorListener implements y2.q_2.a_2 {
    @Override
    public final void a(y2.u_2 error) {
        Log.d("Error.Response", error.toString());
    }
}
