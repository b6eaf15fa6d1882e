/*
 * Marker that adds nothing to raw Comparable, so compareTo takes Object.
 */
package app.launcher;

public interface Sortable extends Comparable {
}
