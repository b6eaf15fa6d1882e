/*
 * A node built from an InitContext that always reports itself as not dismissible.
 */
package app.launcher;

public final class FalseFlagItem extends InitializableNode {
    public FalseFlagItem(InitContext initContext) {
        super(initContext);
    }

    @Override
    public final boolean isDismissible() {
        return false;
    }
}
