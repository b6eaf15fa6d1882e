package app.launcher;

/**
 * Creates its handler with this holder, so the handler can reach back to the state it belongs to.
 */
public final class StateHolder2 {
   public static final Factory Companion = new Factory();
   public final Handler2 handler;
   public final DatabaseBase owner;
   /**
    * Buffer created with capacity argument 7.
    */
   public final RingBuffer buffer = new RingBuffer(7);

   public StateHolder2(DatabaseBase owner) {
      this.owner = owner;
      this.handler = new Handler2(1, this);
   }
}
