/*
 * Wraps an ElementComparator and passes compare, hashCode and toString through to it. Two wrappers
 * are equal when their wrapped comparators are equal, which keeps equals consistent with the
 * delegated hashCode.
 */
package app.launcher;

import java.io.Serializable;

public final class SerializableComparator extends ComparatorBase implements Serializable {
  public final ElementComparator comparator;

  @Override
  public final int compare(Object o1, Object o2) {
    return this.comparator.compare(o1, o2);
  }

  @Override
  public final boolean equals(Object other) {
    return (other == this) || ((other instanceof SerializableComparator)
      && this.comparator.equals(((SerializableComparator)other).comparator));
  }

  @Override
  public final int hashCode() {
    return this.comparator.hashCode();
  }

  @Override
  public final String toString() {
    return this.comparator.toString();
  }

 public SerializableComparator(ElementComparator comparator) { super(0);
    this.comparator = comparator;
  }
}
