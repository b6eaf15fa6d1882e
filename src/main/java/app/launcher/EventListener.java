package app.launcher;

import android.os.Bundle;

public interface EventListener
{
    /**
     * Callback receiving a long value, a Bundle and two strings; does nothing unless overridden.
     */
    default void onEvent(long value, Bundle bundle, String s, String s2) {}

    /**
     * Callback receiving settings events one at a time.
     */
    void onEvent(SettingsEvent event);
}
