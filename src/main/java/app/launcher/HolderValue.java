package app.launcher;

/** The value that TimedHolder makes once, when first read. */
public final class HolderValue {
}
