package app.launcher;

/** A popup that shows a menu. */
public interface MenuPopup {
}
