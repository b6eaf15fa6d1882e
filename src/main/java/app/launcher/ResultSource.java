package app.launcher;

import kotlin.coroutines.Continuation;

/** Gives a result, suspended. */
public interface ResultSource {
    Object smartResult(Object key, Object fallback, Continuation continuation);
}
