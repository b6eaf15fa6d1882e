package app.launcher;

import android.view.ContextThemeWrapper;

/** A sheet host that can be closed. */
public abstract class CloseableUtilsState extends ScopeHost {
    protected CloseableUtilsState(ContextThemeWrapper context) {
        super(context);
    }

    public abstract void dismiss();

    public final void finish() {
        dismiss();
    }

    public final void close() {
        dismiss();
    }
}
