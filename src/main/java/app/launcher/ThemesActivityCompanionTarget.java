package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** What the themes screen's dialogs act on; their work runs in scope. */
public final class ThemesActivityCompanionTarget {
    public final CoroutineScope scope;
    /** The text last typed into one of its dialogs and confirmed (DialogSubmitLambda), or null. */
    public volatile String input;

    public ThemesActivityCompanionTarget(CoroutineScope scope) {
        this.scope = scope;
    }
}
