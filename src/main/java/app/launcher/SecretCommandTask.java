package app.launcher;

import androidx.lifecycle.Lifecycle;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Runs a secret command typed into home's search field (TaskDispatcher2 body 17): the command was
 * parsed already, so it goes straight to the helper, which asks for confirmation first.
 */
public final class SecretCommandTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeSearchController controller;
    public final CommandInfo command;
    public int label;

    public SecretCommandTask(HomeSearchController controller, CommandInfo command, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.command = command;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SecretCommandTask(controller, command, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SecretCommandTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // A home made anew gives its field the text typed before (restored ahead of onResume): it was asked already.
                if (!controller.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    return Unit.INSTANCE;
                }
                label = 1;
                if (new SecretCommandHelper(controller.activity).executeCommand(command, true, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
