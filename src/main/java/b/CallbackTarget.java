package b;

import app.launcher.Listener2;

/**
 * Something a listener was registered with; unregister takes the registration back.
 */
public interface CallbackTarget {
    void unregister(Listener2 listener);
}
