package app.launcher;

/** Listens to an EntryRegistry: told on the main thread when an entry's items change. */
public interface TipsState {
    void onEntryChanged(EntryItem entry);
}
