/*
 * Adapts a Runnable to java.util.Timer: each timer tick posts the runnable to the Handler so it
 * runs on that Handler's thread.
 */
package app.listeners;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerTask extends TimerTask {

    public final Handler handler;
    public final Runnable runnable;

    public HandlerTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
