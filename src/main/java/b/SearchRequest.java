package b;

import android.content.ComponentName;

/**
 * Looks up the Sesame search result for one app: the host that runs Sesame searches, the query,
 * and the app whose activity the result must name.
 */
public final class SearchRequest {
    public final LauncherDefaults host;
    public final Query query;
    public final Target target;

    public SearchRequest(LauncherDefaults host, Query query, Target target) {
        this.host = host;
        this.query = query;
        this.target = target;
    }

    /** The text searched for. */
    public static final class Query {
        public final String text;

        public Query(String text) {
            this.text = text;
        }
    }

    /** The item the result belongs to, in the scope of its app. */
    public static final class Target {
        public final App scope;

        public Target(App scope) {
            this.scope = scope;
        }
    }

    /** The app of the target: its activity. */
    public static final class App {
        public final ComponentName componentName;

        public App(ComponentName componentName) {
            this.componentName = componentName;
        }
    }
}
