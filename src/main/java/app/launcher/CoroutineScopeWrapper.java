/*
 * Adapts a plain CoroutineContext to the SectionScope interface, returning the wrapped context
 * unchanged and printing it in a CoroutineScope-style string.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineScopeWrapper implements SectionScope {
    public final CoroutineContext coroutineContext;

    public CoroutineScopeWrapper(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    public String toString() {
        return "CoroutineScope(coroutineContext=" + coroutineContext + ")";
    }
}
