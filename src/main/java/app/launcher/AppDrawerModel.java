package app.launcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The app drawer's model: the sections told when the apps of a group change. */
public final class AppDrawerModel {
    public final List<MediaSection> groupListeners = new CopyOnWriteArrayList<>();

    public final void notifyGroupChanged(AppGroup group) {
        for (MediaSection listener : groupListeners) {
            listener.onDevicesChanged(group);
        }
    }
}
