package app.launcher;

import kotlin.coroutines.CoroutineContext;

/** Takes values dispatched to it, in the context it holds. */
public interface Dispatchable {
    CoroutineContext getStateHolder();

    void dispatch(Object obj);
}
