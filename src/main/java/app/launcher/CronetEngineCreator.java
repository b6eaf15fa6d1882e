/*
 * A coroutine body that builds a Cronet engine from the provider's context with the given user
 * agent, a cache and Brotli decoding. create copies the captured provider and user agent into a
 * fresh instance, and invoke starts that instance with a unit value.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import org.chromium.net.CronetEngine;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class CronetEngineCreator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EngineProvider engineProvider;
    public final String userAgent;

    public CronetEngineCreator(EngineProvider engineProvider, String str, Continuation completion) {
        super(2, completion);
        this.engineProvider = engineProvider;
        this.userAgent = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CronetEngineCreator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown here, so no engine is built.
        ResultChecks.throwOnFailure(obj);
        // In-memory HTTP cache of 16 MiB
        return new CronetEngine.Builder(this.engineProvider.context).setUserAgent(this.userAgent).enableHttpCache(1, 16777216L).enableBrotli(true).build();
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new CronetEngineCreator(this.engineProvider, this.userAgent, completion);
    }
}
