// Stand-in for the bridge library of a third-party search app (ninja.sesame.lib.bridge.v1), which no
// registry serves. That app is not installed here, so this answers as the library does without it.
package ninja.sesame.lib.bridge.v1;

import android.content.ComponentName;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class SesameFrontend {
    /** Not connected: no results. */
    public static SearchResults search(String query, int a, int b, boolean c, Set<String> d, int e) {
        return new SearchResults();
    }

    /** Not connected: no shortcuts. */
    public static List<SesameShortcut> getRecentComponentShortcuts(ComponentName component, boolean b, int max) {
        return Collections.emptyList();
    }
}
