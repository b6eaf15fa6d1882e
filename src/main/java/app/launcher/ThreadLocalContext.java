/*
 * Coroutine context element that carries a value for one ThreadLocal. swapValue installs the value
 * and returns the previous one, which restoreValue later puts back, so the two calls come as a
 * pair. Its key wraps the same ThreadLocal, so get and minusKey match only keys equal to that
 * wrapper.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThreadLocalContext implements CoroutineContext.Element {
    public final Object value;
    public final ThreadLocal threadLocal;
    public final ThreadLocalHolder key;

    public ThreadLocalContext(Object value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalHolder(threadLocal);
    }

    public final void restoreValue(Object oldState) {
        threadLocal.set(oldState);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.DefaultImpls.plus(this, context);
    }

    // Installs this element's value and hands back the one it replaced.
    public final Object swapValue(CoroutineContext context) {
        // The context argument is not used; only the thread's current value is saved.
        Object oldValue = threadLocal.get();
        threadLocal.set(value);
        return oldValue;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        // Removing this element's key leaves an empty context; any other key leaves this element
        // in place.
        return this.key.equals(key) ? EmptyCoroutineContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        if (this.key.equals(key)) {
            return this;
        }
        return null;
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + value + ", threadLocal = " + threadLocal + ")";
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // A single element folds in one step, as operation(initial, this).
        return operation.invoke(initial, this);
    }
}
