package app.launcher;

import android.content.Context;
import android.view.ViewGroup;

/** Where a sheet is shown: the context it is drawn in and the container its view goes into. */
public final class Environment {
    public final Context context;
    public final ViewGroup container;

    public Environment(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }
}
