package app.listeners;

import android.os.Handler;

import java.util.TimerTask;

public final class PostTask extends TimerTask{

    private final Handler handler;
    private final Runnable runnable;

    public PostTask(Handler h, Runnable r){
        this.handler = h;
        this.runnable = r;
    }

    @Override
    public void run() {
        this.handler.post(this.runnable);
    }
}
