package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** The coroutine scope that lives as long as the launcher. */
public interface LauncherScope extends CoroutineScope {
}
