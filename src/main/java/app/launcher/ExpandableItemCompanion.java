package app.launcher;

/** A companion that holds nothing. */
public final class ExpandableItemCompanion {
}
