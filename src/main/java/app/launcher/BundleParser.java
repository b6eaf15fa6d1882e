package app.launcher;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads a Bundle into a plain map of its keys to their values (nested bundles become maps too). */
public final class BundleParser {
    private BundleParser() {
    }

    public static Map<String, Object> parse(Bundle bundle) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (bundle == null) {
            return values;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            values.put(key, value instanceof Bundle ? parse((Bundle) value) : value);
        }
        return values;
    }
}
