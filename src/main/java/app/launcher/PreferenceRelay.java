package app.launcher;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function1;

/**
 * A preference listener that passes each changed key to its callback; with no callback (the page's
 * views are gone) changes are dropped.
 */
public final class PreferenceRelay implements SharedPreferences.OnSharedPreferenceChangeListener {
    private Function1 callback;

    public final void setCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        Function1 current = callback;
        if (current != null) {
            current.invoke(key);
        }
    }
}
