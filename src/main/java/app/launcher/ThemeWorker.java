package app.launcher;

import android.content.Context;

/** Measures the widgets a theme shows (LauncherAction 15): its measurer (a LayoutMeasurer) and context. */
public final class ThemeWorker {
    public final Object measurer;
    public final Context context;

    public ThemeWorker(Object measurer, Context context) {
        this.measurer = measurer;
        this.context = context;
    }
}
