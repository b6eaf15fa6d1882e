package app.launcher;

/**
 * The part that manages the launcher's widget host. Nothing in the tree calls a member of it, so
 * it has none.
 */
public class WidgetHostManager {
}
