/*
 * Coroutine frame for ContextHost.runWithContext: on resume it saves the result, sets the sign bit
 * of label and calls runWithContext again with null, false and 0L, passing itself last.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationImpl22 extends ContinuationImpl {
  public ContinuationImpl22(ContextHost what, Continuation continuation) {
    super(continuation);
    owner = what;
  }

  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object value) {
    result = value;
    label |= 0x80000000;

    return owner.runWithContext(null, false, 0L, this);
  }

  public final ContextHost owner;
  public ContextState state;
  public boolean restoreFlag;
  public long startTime;
}
