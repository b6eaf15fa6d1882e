package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Work launched in an onboarding session's scope; kind picks it. 1: the favorites were saved, so
 * the onboarding is done: the session counts as onboarded and its host shows the home screen.
 */
public final class SessionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnboardingSession session;
    public final int kind;

    public SessionJob(OnboardingSession session, Continuation continuation, int kind) {
        super(2, continuation);
        this.session = session;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SessionJob(this.session, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SessionJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        switch (this.kind) {
            case 1:
                this.session.onboarded = true;
                this.session.hostState.activate();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SessionJob kind " + this.kind);
        }
    }
}
