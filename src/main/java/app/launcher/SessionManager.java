package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Manages the home sessions; their work runs on its scope. */
public class SessionManager {
    public final CoroutineScope scope;

    public SessionManager(CoroutineScope scope) {
        this.scope = scope;
    }
}
