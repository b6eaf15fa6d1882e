package app.launcher;

import java.util.Collections;
import java.util.Map;

/** The one empty map that callers share. */
public final class MapHolder {
    public static final Map emptyMap = Collections.emptyMap();
}
