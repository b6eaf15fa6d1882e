package app.launcher;

/** The companion of LongPair. */
public final class LongPairCompanion {
}
