package app.launcher;

import java.util.ArrayList;

/**
 * Controls the home screen's pages; as the ScreenController it keeps the listeners that hear the
 * home screen's life steps.
 */
public class HomeScreenController implements ScreenController {
    public final ArrayList<LifecycleListener> listeners = new ArrayList<>();

    @Override
    public void register(LifecycleListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregister(LifecycleListener listener) {
        listeners.remove(listener);
    }
}
