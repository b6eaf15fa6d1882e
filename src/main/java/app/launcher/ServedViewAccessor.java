package app.launcher;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Reads and clears the view that the input method manager serves. */
public abstract class ServedViewAccessor {
    public abstract Object getServedObject(InputMethodManager inputMethodManager);

    public abstract View getServedView(InputMethodManager inputMethodManager);

    public abstract boolean clearServedView(InputMethodManager inputMethodManager);
}
