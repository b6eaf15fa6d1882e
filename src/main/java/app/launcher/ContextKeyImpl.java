package app.launcher;

import kotlin.coroutines.CoroutineContext;

/** The key of a coroutine context element; kind tells the elements' keys apart. */
public final class ContextKeyImpl implements CoroutineContext.Key<CoroutineContext.Element> {
    public final int kind;

    public ContextKeyImpl(int kind) {
        this.kind = kind;
    }
}
