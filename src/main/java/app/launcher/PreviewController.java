package app.launcher;

import android.content.Context;

/** Controls a file's preview: loads it into its view within the given context. */
public final class PreviewController {
    public final Context context;

    public PreviewController(Context context) {
        this.context = context;
    }
}
