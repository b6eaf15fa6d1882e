package app.launcher;

/** The layout of items on the home screen. */
public interface ItemLayout {
}
