package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * What a reminder prompt's button works with (LauncherAction 12): the permission requester
 * (POST_NOTIFICATIONS), the scope its work runs in and the coordinator that schedules the
 * reminder (Helpers.schedule: a Handler or an Executor).
 */
public final class ActionState {
    public final Object permissionSource;
    public final CoroutineScope scope;
    public final Object coordinator;

    public ActionState(Object permissionSource, CoroutineScope scope, Object coordinator) {
        this.permissionSource = permissionSource;
        this.scope = scope;
        this.coordinator = coordinator;
    }
}
