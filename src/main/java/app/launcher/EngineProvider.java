package app.launcher;

import android.content.Context;

/** Holds the context that the network engine is built for. */
public final class EngineProvider {
    public final Context context;

    public EngineProvider(Context context) {
        this.context = context;
    }
}
