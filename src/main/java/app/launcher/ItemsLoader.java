package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Loads the items the icon voting sheets show; their jobs run in the app's scope. */
public final class ItemsLoader implements SurveyFlowAk {
    public final CoroutineScope scope;

    public ItemsLoader(CoroutineScope scope) {
        this.scope = scope;
    }
}
