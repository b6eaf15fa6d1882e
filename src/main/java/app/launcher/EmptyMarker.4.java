package app.launcher;

/**
 * Class with no members.
 */
public final class EmptyMarker {
}
