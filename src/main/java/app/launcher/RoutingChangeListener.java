package app.launcher;

import android.media.AudioRouting;

/** Passes routing changes of an audio track to its monitor. */
public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final AudioRouteMonitor monitor;

    public RoutingChangeListener(AudioRouteMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onRoutingChanged(AudioRouting router) {
        AudioRouteMonitor.onRoutingChanged(monitor, router);
    }
}
