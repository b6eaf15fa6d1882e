package app.launcher;

import android.content.Context;
import android.content.res.Resources;

/** Gives the resources of a context. */
public final class ContextResourceSource implements ResourceSource {
    public final Context context;

    public ContextResourceSource(Context context) {
        this.context = context;
    }

    @Override
    public Resources resources() {
        return context.getResources();
    }
}
