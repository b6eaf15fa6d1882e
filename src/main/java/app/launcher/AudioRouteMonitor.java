/*
 * Registers a listener for routing changes on one AudioTrack and passes each non-null routed
 * device to the callback until release unregisters it. Routing events arrive through a Handler on
 * the looper of the thread that built the monitor.
 */
package app.launcher;

import android.media.AudioDeviceInfo;
import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

public final class AudioRouteMonitor
{
    public final RoutedDeviceCallback callback;
    public RoutingChangeListener listener;
    public final AudioTrack track;
    
    public AudioRouteMonitor(final AudioTrack track, final RoutedDeviceCallback callback) {
        this.track = track;
        this.callback = callback;
        this.listener = new RoutingChangeListener(this);
        this.track.addOnRoutingChangedListener(this.listener, new Handler(Looper.myLooper()));
    }

    public static void onRoutingChanged(final AudioRouteMonitor monitor, final AudioRouting routing) {
        // A null listener means release already ran, so late routing events are dropped here.
        if (monitor.listener != null) {
            final AudioDeviceInfo routedDevice = routing.getRoutedDevice();
            if (routedDevice != null) {
                monitor.callback.onRoutedDeviceChanged(routedDevice);
            }
        }
    }
    
    public final void release() {
        // A second release throws NullPointerException here, because the listener was cleared by
        // the first.
        this.listener.getClass();
        this.track.removeOnRoutingChangedListener(this.listener);
        this.listener = null;
    }
}
