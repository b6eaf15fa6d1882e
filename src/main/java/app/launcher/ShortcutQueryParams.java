package app.launcher;

/** What a shortcut query runs against: the runner that holds the shortcut stores. */
public interface ShortcutQueryParams {
    ShortcutQueryParamsCompanion Companion = new ShortcutQueryParamsCompanion();
}
