package app.launcher;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The packages the launcher has built-in rules for, keyed by package name. The tree holds no other
 * package-keyed rule table, so (chosen) this is the built-in icon pack's label table (IconMaps),
 * whose keys are every package it knows.
 */
public final class IdRules {
    private IdRules() {
    }

    /** A fresh copy of the table, in its own order; callers may change it. */
    public static Map<String, Object> buildMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Object entry : IconMaps.labelByPackage.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            map.put((String) e.getKey(), e.getValue());
        }
        return map;
    }
}
