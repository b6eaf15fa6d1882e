package app.launcher;

import android.view.ContextThemeWrapper;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The host a sheet hands to its content binders and actions: its context, the scope their
 * coroutines run in (cancelled when the sheet closes), and a way to close the sheet.
 */
public abstract class ArtistHost {
    public final ContextThemeWrapper context;
    public final ContextThemeWrapper activity;
    public final CoroutineScope dispatcher = CoroutineScopeKt.MainScope();
    public final CoroutineScope queue = dispatcher;
    public final CoroutineScope store = dispatcher;

    protected ArtistHost(ContextThemeWrapper context) {
        this.context = context;
        this.activity = context;
    }

    public abstract void dismiss();

    public final void finish() {
        dismiss();
    }

    public final void close() {
        dismiss();
    }
}
