package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Owns the coroutines that await results for the app; they run in the app's scope. */
public final class CoroutineOwner implements SurveyFlowAn {
    public final CoroutineScope scope;

    public CoroutineOwner(CoroutineScope scope) {
        this.scope = scope;
    }
}
