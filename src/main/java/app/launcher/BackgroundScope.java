package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** The launcher's coroutine scope for work off the main thread (observers, refreshes). */
public interface BackgroundScope extends CoroutineScope {
}
