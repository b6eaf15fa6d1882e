package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Loads the items the icon voting sheets show; their jobs run in the app's scope. */
public final class ItemsLoader implements SurveyFlowAk {
    public final CoroutineScope scope;
    /** The icon votes chosen on the confirmation sheets: package name to option (0 default, 1 Anycons). */
    public final java.util.Map<String, Integer> votes = new java.util.LinkedHashMap<>();

    public ItemsLoader(CoroutineScope scope) {
        this.scope = scope;
    }
}
