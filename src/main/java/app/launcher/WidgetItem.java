package app.launcher;

/**
 * A widget offered in one of the widget dialogs; choosing it hands it to the widget host's
 * listener.
 */
public class WidgetItem {
}
