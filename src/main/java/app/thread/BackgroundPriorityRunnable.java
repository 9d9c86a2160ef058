package app.thread;

/**
 * 将当前线程优先级设为后台优先级后再执行的Runnable。
 */
public final class BackgroundPriorityRunnable implements Runnable {

    public final Runnable runnable;

    public BackgroundPriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Priority stays lowered after run returns; the thread is never restored.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        runnable.run();
    }
}
