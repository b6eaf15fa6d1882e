package app.launcher;

import android.os.Handler;

/** Owns the handler a delayed runnable is posted on, so the runnable can be taken off again. */
public final class DelayedRemover {
    public final Handler handler;

    public DelayedRemover(Handler handler) {
        this.handler = handler;
    }
}
