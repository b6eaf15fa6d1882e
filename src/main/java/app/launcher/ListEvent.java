package app.launcher;

/** An event of a list: an item added, moved or removed. */
public interface ListEvent {
}
