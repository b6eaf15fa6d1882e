package app.launcher;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

/** What hosts a settings screen: it moves to other screens, redraws, closes, and holds the views. */
public interface ScreenHost {
    /** Opens the screen of destination, with args for it (may be null). */
    void navigate(Destination destination, Bundle args);

    /** Rebuilds the screen's items. */
    void invalidate();

    /** Closes the screen; flags say what the close also resets. */
    void close(boolean animate, long flags);

    /** The view group that the screen's views are added to. */
    ViewGroup container();

    /** The context the screen is shown in. */
    Context getContext();

    /** The store the screen's settings are kept in. */
    Object getSettingsStore();
}
