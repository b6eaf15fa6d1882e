package app.launcher;

/**
 * The scope that list items of the home screen act in (opening, dismissing and cancelling them),
 * as the container hands it out.
 */
public interface ItemState {
}
