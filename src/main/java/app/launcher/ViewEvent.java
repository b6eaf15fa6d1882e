package app.launcher;

import android.view.View;

/** An event on a view. */
public final class ViewEvent {
    public final View view;

    public ViewEvent(View view) {
        this.view = view;
    }
}
