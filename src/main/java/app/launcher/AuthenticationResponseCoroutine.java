/*
 * A suspendable two-argument lambda that fetches an authentication response. invoke builds a fresh
 * instance bound to the given continuation and runs it. invokeSuspend passes the repository's
 * endpoint, the captured payload and a wrapped AuthenticationResponse serializer to
 * AuthenticationCalls.fetch.
 */
package app.launcher;

import dralalio.launcher.backend.account.model.AuthenticationResponse;

import kotlinx.serialization.KSerializer;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import common.CallResponse;

public final class AuthenticationResponseCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final SuspendingService repository;
    public final CallResponse payload;

    public AuthenticationResponseCoroutine(SuspendingService repository, CallResponse payload, Continuation completion) {
        // Arity 2 matches invoke, which receives the coroutine scope and the completion
        // continuation.
        super(2, completion);
        this.repository = repository;
        this.payload = payload;
    }

    @Override
    public Object invoke(Object scopeArg, Object completionArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        // Each call runs a new copy made by create, so each run has its own continuation; create
        // ignores the scope argument.
        return ((AuthenticationResponseCoroutine) create(scope, (Continuation) completionArg)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        ShortcutIndex endpoint = repository.endpoint;
        ComponentWrapper responseSerializer = new ComponentWrapper((KSerializer) AuthenticationResponse.Companion.serializer());
        // The fetch result is returned as is, so the body is a single step with no saved local
        // state.
        return AuthenticationCalls.fetch(endpoint, payload, responseSerializer);
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new AuthenticationResponseCoroutine(repository, payload, completion);
    }
}
