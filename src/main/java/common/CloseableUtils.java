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

    /**
     * The scope work about owner runs in: its own when it is a scope, its lifecycle's when it has
     * one (a fragment's view lifecycle while it has a view), else the app's scope from the container.
     */
    public static kotlinx.coroutines.CoroutineScope getCloseable(Object owner) {
        if (owner instanceof kotlinx.coroutines.CoroutineScope) {
            return (kotlinx.coroutines.CoroutineScope) owner;
        }
        if (owner instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) owner).getView() != null) {
            return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(((androidx.fragment.app.Fragment) owner).getViewLifecycleOwner());
        }
        if (owner instanceof androidx.lifecycle.LifecycleOwner) {
            return androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) owner);
        }
        return KoinJavaComponent.get(kotlinx.coroutines.CoroutineScope.class);
    }

    /** The app's settings, from the app's container. */
    public static AppSettings settingsFor(Context context) {
        return KoinJavaComponent.get(AppSettings.class);
    }
}
