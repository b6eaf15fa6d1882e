package app.launcher;

/** Listens to the home screen's widgets. */
public interface WidgetListener {
}
