package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Hosts coroutines that run in its scope. */
public interface CoroutineHost extends CoroutineScope {
}
