package app.launcher;

/**
 * The position class of a list item; ranks order the items of a list.
 */
public interface Rank extends Comparable {
}
