package b;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.launcher.ProfileSource;

/**
 * The source of the device's user profiles that pages listen to: a listener is told, through
 * notifyChanged, when the profiles change.
 */
public class DefaultProfileSource extends ProfileSource {
    public final List listeners = new CopyOnWriteArrayList();

    public final void notifyChanged() {
        for (Object listener : listeners) {
            ((Listener) listener).onProfilesChanged();
        }
    }

    /** Told when the user profiles change. */
    public interface Listener {
        void onProfilesChanged();
    }
}
