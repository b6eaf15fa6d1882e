package app.launcher;

/**
 * The companion object of SharedPrefsStore; it holds no state.
 */
public final class SharedPrefsCompanion {
}
