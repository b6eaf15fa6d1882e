package app.launcher;

/**
 * Holds no state or behaviour; only the type itself exists.
 */
public final class Placeholder {
}
