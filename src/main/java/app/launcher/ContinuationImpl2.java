/*
 * Coroutine frame for a suspending ContextOwner call: on resume it stores the result, sets the
 * sign bit of label and re-enters ContextOwner.resume with itself.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationImpl2 extends ContinuationImpl {
  public ContinuationImpl2(ContextOwner what, Continuation continuation) {
    super(continuation);
    owner = what;
  }

  public Object result;
  public int label;

  @Override
  public final Object invokeSuspend(Object value) {
    result = value;
    label |= 0x80000000;

    return ContextOwner.resume(owner, this);
  }

  public final ContextOwner owner;
  public ContextOwner ownerCopy;
}
