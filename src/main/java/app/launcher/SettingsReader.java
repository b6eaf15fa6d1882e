package app.launcher;

import android.content.ContentResolver;
import android.provider.Settings;

/** Reads a system secure setting as the type of its default value. */
public final class SettingsReader {
    public static Object read(ContentResolver resolver, String key, Object defaultValue) {
        String text = Settings.Secure.getString(resolver, key);
        if (text == null) {
            return defaultValue;
        }
        try {
            if (defaultValue instanceof Integer) {
                return Integer.valueOf(text);
            } else if (defaultValue instanceof Long) {
                return Long.valueOf(text);
            } else if (defaultValue instanceof Float) {
                return Float.valueOf(text);
            } else if (defaultValue instanceof Boolean) {
                return "1".equals(text) || Boolean.parseBoolean(text);
            }
        } catch (NumberFormatException e) {
            return defaultValue;
        }
        return text;
    }
}
