package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Every context operation is forwarded to the delegate. The cause is only carried alongside and
 * never affects plus, minusKey, get or fold.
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
  public final CoroutineContext minusKey(CoroutineContext.Key coroutineContextKey) {
    return delegate.minusKey(coroutineContextKey);
  }

  @Override
  public final CoroutineContext.Element get(CoroutineContext.Key coroutineContextKey) {
    return delegate.get(coroutineContextKey);
  }

  @Override
  public final Object fold(Object obj, Function2 operation) {
    return delegate.fold(obj, operation);
  }
}
