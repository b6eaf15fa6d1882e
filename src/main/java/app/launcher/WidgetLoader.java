package app.launcher;

/** Loads the home screen's widgets. */
public class WidgetLoader {
}
