/*
 * Coroutine context element carrying a CounterFactory and an AtomicInteger that starts at zero,
 * registered under the shared static Key. Lookup and removal use the standard Element defaults, so
 * the element answers only to its own key.
 */
package app.launcher;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CounterContextElement implements CoroutineContext.Element {
    public static final ContextKeyImpl Key = new ContextKeyImpl(29);
    public final CounterFactory factory;
    /**
     * AtomicInteger lets coroutines on different threads change the count without extra locking.
     */
    public final AtomicInteger counter;

    public CounterContextElement(CounterFactory factory) {
        this.factory = factory;
        counter = new AtomicInteger(0);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContextKt.plus(this, coroutineContext);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key coroutineContextKey) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, coroutineContextKey);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key coroutineContextKey) {
        return CoroutineContext.Element.DefaultImpls.get(this, coroutineContextKey);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return Key;
    }

    /**
     * Applies the operation exactly once with this element, as a context holding a single element
     * folds.
     */
    @Override
    public final Object fold(Object obj, Function2 operation) {
        return operation.invoke(obj, this);
    }
}
