/*
 * Holds a value with a string key. Two instances are equal when their values are equal, whatever
 * their keys, and the hash comes from the value alone, so it agrees with equals.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedValue {
  public static final IconKeys Companion = new IconKeys();
  public final Object value;
  public final String key;

  public KeyedValue(String str, Object obj) {
   
        this.value = obj;
        this.key = str;

  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof KeyedValue)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.value, ((KeyedValue) obj).value)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // A null value hashes to 0, consistent with equals accepting null values.
    return value == null ? 0 : value.hashCode();
  }
}
