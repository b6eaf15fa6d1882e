package app.launcher;

import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The state of the launcher's accessibility service, owned by the screen's collector host; its
 * work (the disclosure's) runs on the main scope.
 */
public class AccessibilityState extends ScopeOwner {
    public final CollectorHost host;

    public AccessibilityState(CollectorHost host) {
        super(CoroutineScopeKt.MainScope());
        this.host = host;
    }
}
