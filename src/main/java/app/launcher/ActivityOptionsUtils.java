package app.launcher;

import android.app.ActivityOptions;
import android.os.Bundle;

/**
 * Activity options as the bundle that startActivity takes; no options give no bundle.
 */
public final class ActivityOptionsUtils {
    private ActivityOptionsUtils() {
    }

    public static Bundle toBundle(ActivityOptions options) {
        return options == null ? null : options.toBundle();
    }
}
