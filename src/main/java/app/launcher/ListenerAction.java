/*
 * Coroutine lambda that carries five bodies in one class, chosen by kind. invoke takes three
 * arguments and never runs on this instance. It builds a fresh instance of the same kind, or kind
 * 4 for any unknown kind. It copies the captured owner, value or flag, stores the call's
 * arguments, and then runs invokeSuspend on that copy. Kinds 0, 2 and 3 launch further work on a
 * controller's scope, and kind 4 also persists a setting. Kind 1 starts a fade on an ImageView.
 */
package app.launcher;

import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.notification.NotificationListener;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ListenerAction extends SuspendLambda implements TriFunction {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int kind;
    public final Object owner;
    /**
     * Set by the first constructor for kind 0 and carried into each copy; for kinds 1 to 4 it is
     * filled from invoke's second argument.
     */
    public boolean flag;
    /**
     * Holds the Session2 or DisplayState passed per call for kinds 0, 1 and 3, or the captured
     * controller or batcher for kinds 2 and 4.
     */
    public Object value;

    public ListenerAction(ActivityContext activityContext, boolean z, Continuation continuation) {
        super(3, continuation);
        this.kind = 0;
        this.owner = activityContext;
        this.flag = z;
    }

    public ListenerAction(Object owner, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Used when two captured objects are needed: value is the controller or batcher, owner is the
     * view or listener.
     */
    public ListenerAction(Object value, Object owner, Continuation continuation, int kind) {
        super(3, continuation);
        this.kind = kind;
        this.value = value;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps this one unchanged, so it can be invoked again with the
        // same captured state.
        switch (this.kind) {
            case 0: {
                Session2 session2 = (Session2) obj;
                View view = (View) obj2;
                ListenerAction options = new ListenerAction((ActivityContext) this.owner, this.flag, (Continuation) obj3);
                options.value = session2;
                UnitValue unitValue = UnitValue.INSTANCE;
                options.invokeSuspend(unitValue);
                return unitValue;
            }
            case 1: {
                DisplayState state = (DisplayState) obj;
                boolean booleanValue = (Boolean) obj2;
                ListenerAction action = new ListenerAction((ImageView) this.owner, (Continuation) obj3, 1);
                action.value = state;
                action.flag = booleanValue;
                // Unlike the other kinds, this returns invokeSuspend's result, which is the
                // started view animator.
                return action.invokeSuspend(UnitValue.INSTANCE);
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) obj;
                boolean booleanValue = (Boolean) obj2;
                ListenerAction action = new ListenerAction((SettingsController) this.value, (SettingsView) this.owner, (Continuation) obj3, 2);
                action.flag = booleanValue;
                UnitValue unitValue = UnitValue.INSTANCE;
                action.invokeSuspend(unitValue);
                return unitValue;
            }
            case 3: {
                Session2 session2 = (Session2) obj;
                boolean booleanValue = (Boolean) obj2;
                ListenerAction action = new ListenerAction((ContactSearchController) this.owner, (Continuation) obj3, 3);
                action.value = session2;
                action.flag = booleanValue;
                UnitValue unitValue = UnitValue.INSTANCE;
                action.invokeSuspend(unitValue);
                return unitValue;
            }
            // Any kind other than 0 to 3 lands here, and the copy is built as kind 4.
            default: {
                CoroutineScope scope = (CoroutineScope) obj;
                boolean booleanValue = (Boolean) obj2;
                ListenerAction action = new ListenerAction((NotificationBatcher) this.value, (NotificationListener) this.owner, (Continuation) obj3, 4);
                action.flag = booleanValue;
                UnitValue unitValue = UnitValue.INSTANCE;
                action.invokeSuspend(unitValue);
                return unitValue;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                Session2 session2 = (Session2) this.value;
                // Each case checks the incoming result before doing any work.
                ResultChecks.throwOnFailure(obj);
                ActivityContext activityContext = (ActivityContext) this.owner;
                CoroutineBuilders.launch(activityContext.scope, null, 0, new LauncherSetupLambda(activityContext, this.flag, session2, null, 2), 3);
                return UnitValue.INSTANCE;
            }
            case 1: {
                View view = (ImageView) this.owner;
                DisplayState state = (DisplayState) this.value;
                boolean z = this.flag;
                ResultChecks.throwOnFailure(obj);
                // Fades in over 200 ms only when flag is false and the state is a ShownState. For
                // example, a ShownState with flag true fades out over 250 ms.
                return !z && state instanceof ShownState
                        ? view.animate().alpha(1.0F).setInterpolator(Interpolators.FADE_IN).setDuration(200L)
                        : view.animate().alpha(0.0F).setInterpolator(Interpolators.FADE_OUT).setDuration(250L);
            }
            case 2: {
                boolean z = this.flag;
                ResultChecks.throwOnFailure(obj);
                SettingsController controller = (SettingsController) this.value;
                CoroutineBuilders.launch(controller.scope, null, 0, new LauncherSetupLambda(z, controller, (SettingsView) this.owner, null, 4), 3);
                return UnitValue.INSTANCE;
            }
            case 3: {
                ContactSearchController controller = (ContactSearchController) this.owner;
                Session2 session2 = (Session2) this.value;
                boolean z = this.flag;
                ResultChecks.throwOnFailure(obj);
                // A true flag launches the contact task; a false flag only turns the
                // contact-search preference off.
                if (z) {
                    CoroutineBuilders.launch(controller.scope, null, 0, new LauncherTaskLambda(controller, session2, null, 3), 3);
                } else {
                    PreferenceUtils.putBoolean(controller.preferences, "dralalio.launcher.key.ENABLE_CONTACT_SEARCH", false);
                }
                return UnitValue.INSTANCE;
            }
            default: {
                boolean z = this.flag;
                ResultChecks.throwOnFailure(obj);
                NotificationBatcher batcher = (NotificationBatcher) this.value;
                // The flag is saved whether true or false; the steps below run only when it is
                // true.
                PreferenceUtils.putBoolean(batcher.prefs, "dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", z);
                if (z) {
                    CoroutineBuilders.launch(batcher.scope, null, 0, new LauncherTaskLambda((NotificationListener) this.owner, batcher, null, 20), 3);
                    // If the queue head and the node after it both exist, the head's skip is set
                    // to the node two places on, which may be null.
                    QueueNode node = ((EntryQueue) batcher.entries).peek();
                    if (node != null) {
                        QueueNode next = node.next();
                        if (next != null) {
                            node.skip = next.next();
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
