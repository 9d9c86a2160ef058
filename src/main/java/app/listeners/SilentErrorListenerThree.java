package app.listeners;

public final class SilentErrorListenerThree implements y2.q_2.a_2 {
    @Override
    public final void a(y2.u_2 error) {
    }
}
