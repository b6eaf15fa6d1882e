package app.launcher;

/** The companion of SerializableOffset. */
public final class SerializableOffsetCompanion {
}
