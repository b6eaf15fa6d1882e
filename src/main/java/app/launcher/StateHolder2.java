/*
 * Ties a Room database to a Handler2 built with 1 and this holder, plus a RingBuffer of size 7
 * created per instance.
 */
package app.launcher;

import androidx.room.RoomDatabase;

public final class StateHolder2 {
   public static final Factory Companion = new Factory();
   public final Handler2 handler;
   public final RoomDatabase owner;
   public final RingBuffer buffer = new RingBuffer(7);

   public StateHolder2(RoomDatabase owner) {
      this.owner = owner;
      // owner is assigned first, so it is already set when the handler receives this.
      this.handler = new Handler2(1, this);
   }

   /** The companion; it holds no state. */
   public static final class Factory {
   }
}
