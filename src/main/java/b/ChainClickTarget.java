package b;

/**
 * What the handlers of a click chain act on. For a multi target a click runs the clicked handler
 * together with every group handler of the same target.
 */
public final class ChainClickTarget {
    public final boolean multi;

    public ChainClickTarget(boolean multi) {
        this.multi = multi;
    }
}
