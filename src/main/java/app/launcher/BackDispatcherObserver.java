/*
 * Lifecycle observer that, on ON_CREATE, passes the activity's platform OnBackInvokedDispatcher to
 * an androidx OnBackPressedDispatcher so system back gestures reach its callbacks.
 * ComponentActivity.getOnBackInvokedDispatcher exists only from Android 13 (API 33), so the
 * observer must be added only on such devices.
 */
package app.launcher;

import android.window.OnBackInvokedDispatcher;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class BackDispatcherObserver implements LifecycleEventObserver {
    public final OnBackPressedDispatcher handler;
    public final ComponentActivity activity;

    public BackDispatcherObserver(OnBackPressedDispatcher handler, ComponentActivity activity) {
        this.handler = handler;
        this.activity = activity;
    }

    @Override public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();
            // The handler stores the dispatcher first, then registers its back callback state on it.
            handler.setOnBackInvokedDispatcher(dispatcher);
        }
    }
}
