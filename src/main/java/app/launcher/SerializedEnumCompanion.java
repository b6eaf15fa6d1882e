package app.launcher;

/** SerializedEnum's companion object. */
public final class SerializedEnumCompanion {
}
