package app.launcher;

/**
 * Holds no state and declares no members.
 */
final public class EmptyHolder {

}
