package app.launcher;

import java.util.Collections;
import java.util.Map;

/** The shared empty map. */
public final class EmptyMaps {
    public static final Map value = Collections.emptyMap();
    public static final Map EMPTY_MAP = value;
}
