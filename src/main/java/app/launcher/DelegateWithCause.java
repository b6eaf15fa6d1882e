package app.launcher;

import kotlin.coroutines.CoroutineContext;

/**
 * Every context operation is forwarded to the delegate. The cause is only carried alongside and
 * never affects plus, minusKey, createState or execute.
 */
public final class DelegateWithCause implements CoroutineContext {
  public final CoroutineContext delegate;
  public final Throwable cause;

  public DelegateWithCause(CoroutineContext delegate, Throwable th) {
   
        this.delegate = delegate;
        this.cause = th;

  }

  @Override
  public final CoroutineContext plus(CoroutineContext dispatcherHolder) {
    return delegate.plus(dispatcherHolder);
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContextKey coroutineContextKey) {
    return delegate.minusKey(coroutineContextKey);
  }

  @Override
  public final ItemE createState(CoroutineContextKey coroutineContextKey) {
    return delegate.createState(coroutineContextKey);
  }

  @Override
  public final Object execute(Object obj, ContextOperation operation) {
    return delegate.execute(obj, operation);
  }
}
