package app.launcher;

import android.os.Bundle;

public interface EventListener
{
    /**
     * Single callback receiving a long value, a Bundle and two strings.
     */
    void onEvent(long value, Bundle bundle, String s, String s2);
}
