package app.launcher;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the given looper; kind tells the subclass's use apart.
 */
public class HandlerBase extends Handler {
    public final int kind;

    public HandlerBase(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }
}
