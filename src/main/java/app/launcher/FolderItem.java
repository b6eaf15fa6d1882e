package app.launcher;

import java.util.ArrayList;

/** A folder as the app options list it: the folder's own entry and the names of its items. */
public final class FolderItem {
    public final AppInfo info;
    public final ArrayList items;

    public FolderItem(AppInfo info, ArrayList items) {
        this.info = info;
        this.items = items;
    }
}
