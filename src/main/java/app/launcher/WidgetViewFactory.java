package app.launcher;

/** Makes the views of the home screen's widgets. */
public class WidgetViewFactory {
}
