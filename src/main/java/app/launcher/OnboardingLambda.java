package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 (the only one): the first start's accept, once the onboarding view model's setup job has
 * finished: waits for that job, then starts the onboarding.
 */
public final class OnboardingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final FirstStartFragment fragment;
    public int label;

    public OnboardingLambda(int kind, Continuation continuation, FirstStartFragment fragment) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new OnboardingLambda(kind, completion, fragment);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OnboardingLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                CancellableJob job = fragment.viewModel.job;
                label = 1;
                if (job != null && job.join(this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        fragment.startOnboarding();
        return Unit.INSTANCE;
    }
}
