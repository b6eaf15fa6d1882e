package common;

import java.util.Collections;
import java.util.Map;

/** The one shared empty map that absent map fields default to. */
public final class EmptyMap {
    public static final Map EMPTY = Collections.emptyMap();

    private EmptyMap() {
    }
}
