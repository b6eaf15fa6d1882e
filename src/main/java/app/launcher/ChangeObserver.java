/*
 * Forwards each data change to the scope's refresh, whatever the variant is, and never reads the
 * changed value.
 */
package app.launcher;

public final class ChangeObserver implements DataObserver {
    public final int variant;
    public final Scope2 scope;

    public ChangeObserver(Scope2 scope, int i) {
        this.variant = i;
        this.scope = scope;
    }

    @Override
    public final void onChanged(Object obj) {
        // Both variants react to a change the same way.
        switch (this.variant) {
            case 0:
                this.scope.refresh();
                return;
            default:
                this.scope.refresh();
                return;
        }
    }
}
