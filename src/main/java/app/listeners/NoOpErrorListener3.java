package app.listeners;

public final class NoOpErrorListener3 implements y2.q_2.a_2 {
    @Override public void a(y2.u_2 error) {
        // no-op
    }
}
