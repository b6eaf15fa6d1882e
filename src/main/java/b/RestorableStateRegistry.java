package b;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** The saved-state providers of a component, and the state restored for it until each key is taken. */
public final class RestorableStateRegistry {
    public final Object lock = new Object();
    public final Map providers = new LinkedHashMap();
    public boolean restored;
    public Bundle restoredState;
    public boolean allowingSave = true;
}
