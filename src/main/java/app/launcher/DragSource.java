package app.launcher;

/** Where a dragged entry was picked up. */
public interface DragSource {
}
