/*
 * Immutable type code, priority and enabled switch; the constructor takes priority before enabled.
 */
package app.launcher;

public final class LayoutSpec2 {
    public final int type;
    public final boolean enabled;
    public final int priority;

    public LayoutSpec2(int type, int priority, boolean enabled) {
        this.type = type;
        this.enabled = enabled;
        this.priority = priority;
    }
}
