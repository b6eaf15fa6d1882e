package app.launcher;

/**
 * The part that drags the home screen's items. Nothing in the tree calls a member of it, so it has
 * none.
 */
public class DragHandler {
}
