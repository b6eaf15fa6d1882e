package b;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import dralalio.launcher.R;

/** Starts a screen from an activity; without an app that can open it, the user is told so. */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    public static void startActivity(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.error_app_link_handler_unavailable, Toast.LENGTH_SHORT).show();
        }
    }
}
