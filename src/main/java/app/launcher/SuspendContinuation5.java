/*
 * Saved state for one suspend call of SuspendBody: it keeps the label, the last result and a name
 * across suspensions, and each resume re-enters the owner's invokeSuspend with this object.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
   public Object result;
   public int label;
   public String name;
   public final SuspendBody owner;

   public SuspendContinuation5(SuspendBody owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks the label while keeping the low bits as the step, so the owner
      // can tell a resume from a first call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.invokeSuspend(null, this);
   }
}
