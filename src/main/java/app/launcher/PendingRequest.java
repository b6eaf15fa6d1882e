/*
 * Keeps the suspended state of one dispatch call on its owner app. The fields carry progress
 * between resumptions, and submitValue stores a result and re-enters the owner's dispatch with
 * this same frame.
 */
package app.launcher;

public final class PendingRequest extends SuspendFrame {
   public int state;
   public MemberDescriptor member;
   public int flags;
   public java.lang.Object value;
   public Ticket ticket;
   public final dralalio.launcher.niagarald.LauncherApp owner;

   public PendingRequest(dralalio.launcher.niagarald.LauncherApp owner, SuspendFrame caller) {
      super(caller);
      this.owner = owner;
   }

   @Override
   public java.lang.Object submitValue(java.lang.Object result) {
      // The result must be stored before dispatch runs, because dispatch reads it from this frame.
      this.value = result;
      // sign bit marks the frame as resumed before re-entering dispatch
      this.flags |= Integer.MIN_VALUE;
      return this.owner.dispatch(null, this);
   }
}
