package app.launcher;

import android.content.SharedPreferences;

/**
 * One value kept in shared preferences under a key; subclasses read and write it.
 */
public abstract class Preference {
    public final SharedPreferences preferences;
    public final String key;
    public final Object defaultValue;

    public Preference(SharedPreferences preferences, String key, Object defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public abstract Object getValue();

    public abstract void setValue(Object newValue);

    /** Told each new value that setValue writes. */
    public ValueObserver onChangeListener;

    public final void setOnChangeListener(ValueObserver listener) {
        this.onChangeListener = listener;
    }
}
