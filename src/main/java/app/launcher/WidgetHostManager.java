package app.launcher;

/** Manages the launcher's widget host. */
public class WidgetHostManager {
}
