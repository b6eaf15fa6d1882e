package app.launcher;

/** Where an item's options sheet is shown (the host the item sits in): an app that the item hangs from, the launcher's button, or a list. */
public interface StateHost {
}
