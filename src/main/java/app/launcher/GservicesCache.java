package app.launcher;

import java.util.HashMap;

/**
 * The Gservices values read so far, one map per value type. The string map is made on first use;
 * SENTINEL (the change flag) is raised when the provider's values change, and the next read then
 * clears every map and starts a new generation, marked by a fresh version object.
 */
public final class GservicesCache extends ChangeFlagHolder {
    public final Object SENTINEL = changed;
    public Object stringCache;
    public Object booleanCache = new HashMap();
    public Object intCache = new HashMap();
    public Object longCache = new HashMap();
    public Object floatCache = new HashMap();
    public Object version;
}
