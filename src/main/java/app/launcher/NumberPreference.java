/*
 * Stores one number in SharedPreferences: type 0 uses an int under one fixed key, and any other
 * type uses a long under a second fixed key. setValue writes the number and then notifies the
 * change listener.
 */
package app.launcher;

import android.content.SharedPreferences;

public final class NumberPreference extends Preference {
    public final int type;

    @Override
    public final Object getValue() {
        // Presence is tested with the key given to the constructor; when it is absent the result
        // is null rather than the 0 default.
        if (!this.preferences.contains(this.key)) {
            return null;
        }
        Number number = this.type == 0 ? (Number)this.preferences.getInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 0) : (Number)this.preferences.getLong("dralalio.launcher.key.SITS", 0L);
        return number;
    }

    @Override
    public final void setValue(Object newValue) {
        SharedPreferences.Editor editor = this.preferences.edit();

        switch (this.type) {
            case 0: {
                // newValue must be a Number; intValue truncates, so 4294967297 would be stored as
                // 1.
                editor.putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", ((Number) newValue).intValue());
                break;
            }
            default: {
                editor.putLong("dralalio.launcher.key.SITS", ((Number) newValue).longValue());
                break;
            }
        }
        // apply updates the in-memory values at once and writes to disk in the background, so the
        // listener below can run before the write finishes.
        editor.apply();
        if (this.onChangeListener != null) {
            this.onChangeListener.onChanged(newValue);
        }
    }

    public NumberPreference(SharedPreferences p, String key, Object obj, int type) {
        super(p, key, obj);
        this.type = type;
    }
}
