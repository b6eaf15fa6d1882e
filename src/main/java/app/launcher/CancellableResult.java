/*
 * Immutable holder for a ThemeRepository3 result, a NodeChange handler and an EmptyModule cause,
 * all set once in the constructor.
 */
package app.launcher;

public final class CancellableResult {
    public final ThemeRepository3 result;
    public final NodeChange handler;
    public final EmptyModule cause;

    public CancellableResult(ThemeRepository3 result, NodeChange nodeContext, EmptyModule cause) {
        this.result = result;
        this.handler = nodeContext;
        this.cause = cause;
    }
}
