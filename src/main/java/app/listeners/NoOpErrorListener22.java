package app.listeners;

public final class NoOpErrorListener22 implements y2.q_2.a_2 {
    public void a(y2.u_2 error) {
    }
}
