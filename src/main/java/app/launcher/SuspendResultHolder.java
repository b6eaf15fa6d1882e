/*
 * Continuation that calls DebugDumper.dumpInstallSource again when resumed, first storing the
 * resumed value and flagging its state.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation holding the state of DebugDumper's suspended dumpInstallSource call.
 */
public final class SuspendResultHolder extends ContinuationImpl {
   public Object result;
   public int state;
   public final DebugDumper owner;

   public SuspendResultHolder(DebugDumper owner, SuspendContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      result = value;
      // Sets the sign bit on state and keeps the lower bits as they were.
      state |= Integer.MIN_VALUE;
      return owner.dumpInstallSource(this);
   }
}
