package app.launcher;

/** The companion of ShortcutQueryParams: it holds nothing. */
public final class ShortcutQueryParamsCompanion {
}
