package app.launcher;

import android.view.ContextThemeWrapper;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;

/**
 * The host a sheet hands to its content binders and actions: its context, the scope their
 * coroutines run in (cancelled when the sheet closes), and a way to close the sheet.
 */
public abstract class ArtistHost extends CloseableUtilsState implements ActionDetails {
    public final CoroutineScope dispatcher = scope;
    public final CoroutineScope queue = scope;
    public final CoroutineScope store = scope;

    protected ArtistHost(ContextThemeWrapper context) {
        super(context);
    }

    /** The dialog's title view with its renderer, and the button the user chose. */
    public Object renderer;
    public View titleView;
    public DialogButton dialogResult;
    public Runnable onRefresh;
    /** Handles an event of the host's content (a state switch), or is null. */
    public kotlin.jvm.functions.Function1<Object, ?> event;

    /** Redraws the dialog after its content changed. */
    public void refresh() {
        // A sheet that was given no way to redraw (onRefresh unset) stays as it is.
        if (onRefresh != null) onRefresh.run();
    }
}
