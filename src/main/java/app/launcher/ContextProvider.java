package app.launcher;

import android.content.Context;

/** Hands out helpers bound to its context. */
public final class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
