package app.launcher;

import android.content.res.Resources;

/** A theme preview whose scrim a seek bar changes: what redraws the preview and the resources the scrim reads. */
public class ProgressOwner {
    public Object renderer;
    public Resources resources;
}
