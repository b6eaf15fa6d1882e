package common;

import android.content.Context;
import android.view.View;

import app.launcher.AppSettings;

import org.koin.java.KoinJavaComponent;

public final class CloseableUtils {
    private CloseableUtils() {
    }

    /** Ties config to the view: it lives as long as the view holds it. */
    public static void attach(View view, Object config) {
        view.setTag(config);
    }

    /** The app's settings, from the app's container. */
    public static AppSettings settingsFor(Context context) {
        return KoinJavaComponent.get(AppSettings.class);
    }
}
