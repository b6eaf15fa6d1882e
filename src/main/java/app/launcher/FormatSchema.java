package app.launcher;

/**
 * The schema of a format: it holds nothing beyond its type.
 */
public final class FormatSchema {
}
