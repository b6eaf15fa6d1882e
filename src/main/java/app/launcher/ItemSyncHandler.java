package app.launcher;

/** Hears when the home screen's items are synced, as the container binds it. */
public interface ItemSyncHandler {
}
