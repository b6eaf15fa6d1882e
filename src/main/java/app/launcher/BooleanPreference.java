package app.launcher;

import android.content.SharedPreferences;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One setting stored in SharedPreferences under key: a Boolean, Integer, Long, Float or String,
 * or defaultValue while nothing is stored. Listeners are told when the stored value changes.
 */
public class BooleanPreference implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences sharedPreferences;
    public final String key;
    public final Object defaultValue;
    private final List<Function0<Unit>> listeners = new CopyOnWriteArrayList<>();

    public BooleanPreference(SharedPreferences sharedPreferences, String key, Object defaultValue) {
        this.sharedPreferences = sharedPreferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object get() {
        Object value = sharedPreferences.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public void set(Object value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public void setValue(Object value) {
        set(value);
    }

    public void addListener(Function0<Unit> listener) {
        if (listeners.isEmpty()) {
            sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        }
        listeners.add(listener);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        if (key.equals(changedKey)) {
            for (Function0<Unit> listener : listeners) {
                listener.invoke();
            }
        }
    }
}
