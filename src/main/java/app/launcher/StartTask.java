/*
 * Wraps an `AnimationRunner` so that running the task starts it. The `threadIndex` selects a
 * switch branch, and both branches call `start` on the same runner.
 */
package app.launcher;

public final class StartTask implements Runnable {
    public final int threadIndex;
    public final AnimationRunner thread;

    public StartTask(AnimationRunner thread, int threadIndex) {
        this.threadIndex = threadIndex;
        this.thread = thread;
    }

    @Override
    public final void run() {
        switch(threadIndex) {
            case 0: {
                this.thread.start();
                return;
            }

            default: {
                this.thread.start();
            }
        }
    }
}
