package app.listeners;

import y2.q_2;
import y2.u_2;

public final class IgnoreErrorListener implements q_2.a_2 {

    public IgnoreErrorListener() {
    }

    @Override
    public final void a(u_2 error) {
    }
}
