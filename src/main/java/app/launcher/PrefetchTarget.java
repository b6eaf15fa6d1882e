package app.launcher;

import kotlin.coroutines.Continuation;

/** Fetches fonts ahead of their first use. */
public interface PrefetchTarget {
    Object prefetch(Continuation continuation);
}
