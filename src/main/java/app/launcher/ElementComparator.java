package app.launcher;

import java.util.Comparator;

/** Compares two elements of a collection. */
public interface ElementComparator extends Comparator {
}
