package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

/**
 * Answers questions about the display the launcher runs on.
 */
public final class DisplayHelper {
    /**
     * True on screens at least 600dp wide, where the tablet layout is used.
     */
    public final boolean isTabletLayout(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }
}
