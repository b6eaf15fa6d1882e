/*
 * Boxes an optional value with equality and hashing delegated to it, so two boxes holding null are
 * equal and hash to 0. toString shows ValueLabel contents bare and wraps anything else as
 * Value(...).
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class ValueHolder3 {
  /**
   * Wrapped value; may be null.
   */
  public final Object value;

  public ValueHolder3(Object value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof ValueHolder3) {
      return Intrinsics.areEqual(value, ((ValueHolder3) obj).value);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return value == null ? 0 : value.hashCode();
  }

  @Override
  public final String toString() {
    if (value instanceof ValueLabel) return value.toString();
    return "Value(" + value + ')';
  }

  public static final NullSentinel NULL_SENTINEL = new NullSentinel();
}
