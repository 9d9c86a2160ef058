package app.listeners;

import y2.q_2;
import y2.u_2;

public final class IgnoreErrorListener4 implements q_2.a_2 {

    public IgnoreErrorListener4() {
    }

    @Override
    public final void a(u_2 error) {
    }
}
