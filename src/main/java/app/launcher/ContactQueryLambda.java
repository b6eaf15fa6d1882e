package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Runs a contacts query off the main thread; its result is the list of matching contacts. */
public final class ContactQueryLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactsRepository repository;
    public final String query;
    public final int kind;

    public ContactQueryLambda(ContactsRepository repository, String query, Continuation continuation, int kind) {
        super(2, continuation);
        this.repository = repository;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ContactQueryLambda(this.repository, this.query, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ContactQueryLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.repository.search(this.query);
    }
}
