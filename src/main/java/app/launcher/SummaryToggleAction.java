package app.launcher;

import dralalio.launcher.notification.NotificationListener;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

/**
 * The notification summary sheet's enable / disable buttons: the choice is stored as
 * NOTIFICATION_BATCHING_ENABLED; when the listener already runs a batcher, the batcher's own
 * toggle (ListenerAction 4) takes it, which also stores it and starts batching.
 */
public final class SummaryToggleAction implements Function3<Object, Object, Object, Object> {
    public final SettingsCoordinator coordinator;
    public final NotificationListener listener;

    public SummaryToggleAction(SettingsCoordinator coordinator, NotificationListener listener) {
        this.coordinator = coordinator;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object receiver, Object enable, Object continuation) {
        NotificationBatcher batcher = listener.batcher;
        if (batcher != null) {
            // its body takes a coroutine scope as its receiver (the sheet that runs this is none)
            return new ListenerAction(batcher, listener, null, 4).invoke(batcher.scope, enable, continuation);
        }
        PreferenceUtils.putBoolean(coordinator.prefs, "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", (Boolean) enable);
        return UnitValue.INSTANCE;
    }
}
