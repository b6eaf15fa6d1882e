package app.launcher;

import android.content.Context;

/** A helper that works with one context. */
public final class ContextScopedHelper {
    public final Context context;

    public ContextScopedHelper(Context context) {
        this.context = context;
    }
}
