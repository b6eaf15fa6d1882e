package app.launcher;

import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;
import java.util.concurrent.Executor;

/** LanguageCompat on the system's LocaleManager; before Android 13 there is no per-app language. */
public final class LanguageCompatImpl implements LanguageCompat {
    public final Context context;
    public final Executor executor;

    public LanguageCompatImpl(Context context, Executor executor) {
        this.context = context;
        this.executor = executor;
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    @Override
    public void syncLocales() {
        if (Build.VERSION.SDK_INT < 33) {
            return;
        }
        LocaleManager manager = context.getSystemService(LocaleManager.class);
        if (manager == null) {
            return;
        }
        LocaleList locales = manager.getApplicationLocales();
        // An empty list means the app follows the system language: nothing to change.
        if (!locales.isEmpty()) {
            Locale.setDefault(locales.get(0));
        }
    }
}
