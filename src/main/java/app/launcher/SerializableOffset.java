/*
 * Wraps a java.time ZoneOffset in a Serializable type; its equality, hash code and text all come
 * from the offset.
 */
package app.launcher;

import java.time.ZoneOffset;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class SerializableOffset implements Serializable {
  public static final SerializableOffsetCompanion Companion = new SerializableOffsetCompanion();
  public final ZoneOffset offset;

  static {
    ZoneOffset utc = ZoneOffset.UTC;
  }

  public SerializableOffset(ZoneOffset zoneOffset) {
   
        this.offset = zoneOffset;

  }

  @Override
  public final boolean equals(Object obj) {
    return (obj instanceof SerializableOffset) && Intrinsics.areEqual(this.offset, ((SerializableOffset) obj).offset);
  }

  @Override
  public final int hashCode() {
    return offset.hashCode();
  }

  @Override
  public final String toString() {
    // ZoneOffset prints UTC as Z and other offsets in a form such as +05:30.
    return this.offset.toString();
  }
}
