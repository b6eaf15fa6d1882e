package app.launcher;

import java.util.List;

/** Finds where an item of a given kind stands in a list. */
public final class TypeIndexCompanion {
    /** The first item of the list that has a kind and is not excluded, with its position; else null. */
    public final TypeIndex resolve(AnalyticsTracker tracker, List items, List excluded) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof TypeInfo && !excluded.contains(item)) {
                return new TypeIndex((TypeInfo) item, i);
            }
        }
        return null;
    }
}
