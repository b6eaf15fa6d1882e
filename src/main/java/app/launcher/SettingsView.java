package app.launcher;

import android.view.View;

/** A settings page's view, which the settings controller updates. */
public final class SettingsView {
    public final View view;

    public SettingsView(View view) {
        this.view = view;
    }
}
