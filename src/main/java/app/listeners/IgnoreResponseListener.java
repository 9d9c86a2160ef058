package app.listeners;

import y2.q_2;

public final class IgnoreResponseListener implements q_2.b_2 {

    public IgnoreResponseListener() {
    }

    @Override
    public final void a(Object obj) {
        String str = (String) obj;
    }
}
