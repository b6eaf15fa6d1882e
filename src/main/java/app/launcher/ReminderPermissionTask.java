package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A reminder prompt's button while notifications may not be posted (LauncherAction 12): asks for
 * POST_NOTIFICATIONS (the answer is not checked, as in AppCoroutine 6), then closes the prompt.
 */
public final class ReminderPermissionTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionState state;
    public final PromptHost host;
    public int label;

    public ReminderPermissionTask(ActionState state, PromptHost host, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.host = host;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new ReminderPermissionTask(this.state, this.host, (Continuation) completion).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                this.label = 1;
                Object answer = ((PermissionRequester) this.state.permissionSource).request("android.permission.POST_NOTIFICATIONS", this);
                if (answer == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return answer;
                }
                break;
            }
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.host.dismiss();
        return UnitValue.INSTANCE;
    }
}
