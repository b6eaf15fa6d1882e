package app.launcher;

import android.content.pm.LauncherActivityInfo;

import java.util.List;

/** The launchable activities an ItemRepository knows at one moment. */
public final class ItemSnapshot {
    public final List<LauncherActivityInfo> items;

    public ItemSnapshot(List<LauncherActivityInfo> items) {
        this.items = items;
    }
}
