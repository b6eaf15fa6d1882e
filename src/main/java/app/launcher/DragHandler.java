package app.launcher;

/** Drags the home screen's items. */
public class DragHandler {
}
