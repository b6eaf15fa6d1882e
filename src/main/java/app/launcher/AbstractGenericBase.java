package app.launcher;

import kotlinx.coroutines.Job;

/**
 * Common base of the app's delegates.
 */
public abstract class AbstractGenericBase {

    /**
     * Starts a sheet's selection job once, in the sheet's scope (so it ends when the sheet
     * closes), before the sheet's options are added; the options run the same job again when they
     * change. source is the settings holder the sheet's caller reads the job's state from; the
     * start does not depend on it.
     */
    public static Job launch(ScopeHost host, ActionCallbacks job, Object source) {
        return CoroutineBuilders.launch(host.scope, null, 0, new ActionLambda(job, null, null, 0), 3);
    }
}
