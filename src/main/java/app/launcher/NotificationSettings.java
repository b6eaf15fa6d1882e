package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the app may read notifications (the user grants it notification listener access) and
 * whether it shows notification dots, which need that access.
 */
public class NotificationSettings implements ItemState, NotificationScope {
    public final Context context;
    public final SharedPreferences preferences;
    public final Object resources;
    public final Object scope;

    public NotificationSettings(Context context, SharedPreferences preferences, Object resources, Object scope) {
        this.context = context;
        this.preferences = preferences;
        this.resources = resources;
        this.scope = scope;
    }

    public final boolean isListenerAllowed() {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public final boolean isEnabled() {
        return isListenerAllowed();
    }

    /** Whether notifications are gathered into a summary instead of arriving one by one. */
    public final boolean isSummaryEnabled() {
        return preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false);
    }

    public final boolean isDotsEnabled() {
        return preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false) && isListenerAllowed();
    }
}
