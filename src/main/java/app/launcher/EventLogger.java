package app.launcher;

import android.os.Bundle;

/** Logs an app's events by name, with their parameters. */
public interface EventLogger {
    void onFragmentResult(String appId, String name, Bundle bundle);
}
