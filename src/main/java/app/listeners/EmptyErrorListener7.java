package app.listeners;

public final class EmptyErrorListener7 implements y2.q_2.a_2 {
    @Override
    public final void a(y2.u_2 networkError) {
    }
}
