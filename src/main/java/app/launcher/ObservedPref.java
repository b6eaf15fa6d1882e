package app.launcher;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the current value of a boolean preference and runs onChange after each change of it.
 */
public final class ObservedPref implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final BooleanPref pref;
    public final Function0 onChange;
    public Object value;

    public ObservedPref(BooleanPref pref, Function0 onChange) {
        this.pref = pref;
        this.onChange = onChange;
        this.value = pref.get();
        // The preferences hold their listeners weakly; the owner of this object keeps it alive.
        pref.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (pref.key.equals(key)) {
            value = pref.get();
            onChange.invoke();
        }
    }
}
