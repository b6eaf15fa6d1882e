package app.launcher;

import android.content.Context;
import android.view.View;
import kotlinx.coroutines.CoroutineScope;

/**
 * The screen part that shows a dialog with a title and runs its work: its context and scope, the
 * title view with its renderer, and the button the user chose.
 */
public class ArtistHost {
    public final Context context;
    public final CoroutineScope scope;
    public final Object renderer;
    public final View titleView;
    public DialogButton dialogResult;
    public final Runnable onRefresh;

    public ArtistHost(Context context, CoroutineScope scope, Object renderer, View titleView, Runnable onRefresh) {
        this.context = context;
        this.scope = scope;
        this.renderer = renderer;
        this.titleView = titleView;
        this.onRefresh = onRefresh;
    }

    /** Redraws the dialog after its content changed. */
    public void refresh() {
        onRefresh.run();
    }
}
