package app.launcher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Shows the at-a-glance hints, one at a time; visible holds the one shown, or null. */
public final class HintManager {
    public final CoroutineScope scope;
    public final HintHistory history;
    public final PermissionChecker permissions;
    public final HintTexts texts;
    public final MutableStateFlow visible = StateFlowKt.MutableStateFlow(null);

    public HintManager(CoroutineScope scope, HintHistory history, PermissionChecker permissions, HintTexts texts) {
        this.scope = scope;
        this.history = history;
        this.permissions = permissions;
        this.texts = texts;
    }

    /** The user has done what the hint suggests: it is kept as seen, so it is not shown again. */
    public final void markSeen(b.UiHint hint) {
        history.add(hint.id);
    }
}
