/*
 * Adapts several kinds of target to Executor: kind picks how target is cast and how each task
 * reaches it, whether forwarded wrapped to another Executor, posted to a Handler, enqueued on a
 * TaskQueue or posted to a MainHandler.
 */
package app.launcher;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainExecutor implements Executor {
    // Selects how target is used to run submitted tasks.
    public final int kind;
    public final Object target;

    /**
     * Kind and target are not checked against each other here, so a mismatch fails with
     * ClassCastException on the first execute.
     */
    public MainExecutor(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                ((Executor) this.target).execute(new RunnableWrapper(runnable, 0));
                return;
            case 1:
                ((Handler) ((Scope2) this.target).handler).post(runnable);
                return;
            case 2:
                TaskQueue queue = ((QueueOwner) ((QueueOwnerRef) this.target).owner).queue;
                QueueOwner.checkQueue(queue);
                queue.enqueue(runnable);
                return;
            // Every kind other than 0 to 2 lands here, including the 3 set by the no-argument
            // constructor.
            default:
                ((MainHandler) this.target).post(runnable);
                return;
        }
    }

    public MainExecutor() {
        this.kind = 3;
        MainHandler handler = new MainHandler(Looper.getMainLooper(), 2, false);
        Looper.getMainLooper();
        this.target = handler;
    }
}
