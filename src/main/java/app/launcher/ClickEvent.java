package app.launcher;

import android.view.View;

/** A click on a view. */
public final class ClickEvent {
    public final View widget;

    public ClickEvent(View widget) {
        this.widget = widget;
    }
}
