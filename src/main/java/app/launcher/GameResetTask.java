package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * After the arcade game ends, waits a moment and then moves the dial back to its rest position
 * (phase 0, position 0), ready for the next game.
 */
public final class GameResetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** How long the finished dial stays where it ended. */
    private static final long SETTLE_MS = 2000L;

    public final AnimState state;
    public int label;

    public GameResetTask(AnimState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new GameResetTask(this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((GameResetTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(SETTLE_MS, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        AnimState.animateTo(this.state, 0, 0.0F, 2);
        return Unit.INSTANCE;
    }
}
