package app.launcher;

import kotlin.coroutines.Continuation;

/** Reports an app session; a suspending call that completes through the continuation. */
public interface SessionReporter {
    Object reportSession(Continuation continuation);
}
