package app.launcher;

import android.view.ContextThemeWrapper;

import kotlin.jvm.functions.Function1;

/** Shows a sheet that a dialog builder fills, on a screen. */
public final class ActionRunner {
    private ActionRunner() {
    }

    /** Builds the sheet with builder on host (an activity, or another themed context) and shows it. */
    public static void run(Object host, Function1 builder) {
        new BuilderSheet(builder).show((ContextThemeWrapper) host, host instanceof SheetHost ? (SheetHost) host : null);
    }
}
