package app.launcher;

/** Something sorted by its order. */
public interface Ordered extends Comparable {
}
