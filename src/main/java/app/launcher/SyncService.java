package app.launcher;

/** Syncs the launcher's data in the background; syncNow starts a sync at once. */
public interface SyncService {
    void syncNow();
}
