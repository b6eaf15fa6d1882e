package app.launcher;

import kotlin.coroutines.Continuation;

/** The job a sheet runs again after one of its options changed, e.g. saving the choice and reloading previews. */
public interface ActionCallbacks {
    Object run(Continuation completion);
}
