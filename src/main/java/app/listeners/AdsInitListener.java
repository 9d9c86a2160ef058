package app.listeners;

public final class AdsInitListener implements z5.b_2{

    @Override
    public void a() {}

}
