package app.launcher;

/** Something that redraws on request: needsUpdate marks it stale, scheduleUpdate runs the redraw. */
public final class UpdateTarget {
    public boolean needsUpdate;
    public final Runnable update;

    public UpdateTarget(Runnable update) {
        this.update = update;
    }

    /** Runs the update once if it is still needed. */
    public final void scheduleUpdate() {
        if (this.needsUpdate) {
            this.needsUpdate = false;
            this.update.run();
        }
    }
}
