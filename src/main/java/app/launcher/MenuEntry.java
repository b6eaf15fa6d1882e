package app.launcher;

import android.content.pm.LauncherActivityInfo;

/** One menu entry: a launchable activity under its label. */
public final class MenuEntry {
    public final String label;
    public final LauncherActivityInfo activity;

    public MenuEntry(String label, LauncherActivityInfo activity) {
        this.label = label;
        this.activity = activity;
    }
}
