package app.launcher;

/**
 * The part that makes the views of the home screen's widgets. Nothing in the tree calls a member
 * of it, so it has none.
 */
public class WidgetViewFactory {
}
