package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Puts a session back to work on its host once the panel it waited on has closed (TaskDispatcher2
 * body 9 launches it in the session's scope).
 */
public final class SessionResumeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SessionController session;

    public SessionResumeTask(SessionController session, Continuation continuation) {
        super(2, continuation);
        this.session = session;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SessionResumeTask(session, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionResumeTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        session.attach();
        return Unit.INSTANCE;
    }
}
