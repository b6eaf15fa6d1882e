package app.launcher;

/**
 * A {@link Task} that runs one of two actions on a {@link CardWidget}, chosen by its kind.
 */
public final class DelegatingRunnable implements Task {

    public final int kind;
    public final CardWidget target;

    /**
     * Kind 0 refreshes the target; any other value dismisses it.
     */
    public DelegatingRunnable(CardWidget target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            target.refresh();
        } else {
            target.dismiss();
        }
    }
}
