package app.launcher;

import android.media.AudioDeviceInfo;

/** Hears which output device the audio is routed to. */
public interface RoutedDeviceCallback {
    void onRoutedDeviceChanged(AudioDeviceInfo device);
}
