/*
 * Runs a one-shot coroutine that posts the stored SKU to the "check-sku" endpoint through the
 * client's ShortcutIndex. Each invoke makes a fresh instance with create and runs invokeSuspend
 * straight through. The body has no suspension point, so it either finishes with Unit or throws.
 */
package app.launcher;

import dralalio.launcher.backend.purchase.play.model.CheckSkuRequest;

import common.ApiCalls;
import common.ApiRequestBuilder;
import common.ApiRequestBuilders;
import common.CallResponse;
import common.IndexedLambda;
import dralalio.launcher.util.exception.ServerConnectionException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class CheckSkuCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RewardGiftHandler client;
    public final String sku;

    /**
     * Arity 2 matches invoke's two parameters, the scope and the completion continuation.
     */
    public CheckSkuCoroutine(RewardGiftHandler client, String sku, Continuation continuation) {
        super(2, continuation);
        this.client = client;
        this.sku = sku;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope coroutineScope = (CoroutineScope) p1;
        Continuation completion = (Continuation) p2;
        // Running on a copy made by create leaves this instance's own fields unchanged for later
        // invocations.
        CheckSkuCoroutine checkSkuCoroutine = (CheckSkuCoroutine) create(coroutineScope, completion);
        Unit unit = Unit.INSTANCE;
        checkSkuCoroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any request is built.
        ResultKt.throwOnFailure(obj);

        ShortcutIndex shortcutIndex = this.client.index;
        ApiRequestBuilder requestBuilder = new ApiRequestBuilder();
        ApiRequestBuilders.configure(requestBuilder, false);
        requestBuilder.path("check-sku");
        CallResponse request = ApiCalls.createRequest(shortcutIndex, requestBuilder.build(), new CheckSkuRequest(this.sku), CheckSkuRequest.Companion.serializer(), null, null, 24);
        IndexedLambda requestHandler = new IndexedLambda(18);
        try {
        ApiCalls.execute(shortcutIndex, request, requestHandler);
        } catch (ServerConnectionException e) {
            // The call's failure (unreachable server, HTTP error) fails the coroutine.
            throw CheckSkuCoroutine.<RuntimeException>rethrow(e);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckSkuCoroutine(this.client, this.sku, continuation);
    }

    /**
     * Erasure removes the cast to T, so a checked exception escapes without being declared. The
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
