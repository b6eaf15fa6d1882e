package app.launcher;

import android.util.Log;

/** Whether fragment transitions log at a level, under the fragment manager's own log tag. */
public final class FragmentLogging {
    public static final String TAG = "FragmentManager";

    public static boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }
}
