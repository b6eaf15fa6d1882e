/*
 * Placeholder implementation with no state or behaviour of its own.
 */
package app.launcher;

public final class EmptyPlaceholder implements Placeholder {
}
