package app.thread;

/**
 * Lowers the current thread to background priority, then runs the wrapped task.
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
