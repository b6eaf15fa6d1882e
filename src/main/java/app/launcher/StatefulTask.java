package app.launcher;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/** A task whose state moves once from unclaimed to claimed; afterClaim runs for the winner. */
public abstract class StatefulTask {
    public static final Object CLAIMED = new Object();
    public static final AtomicReferenceFieldUpdater<StatefulTask, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(StatefulTask.class, Object.class, "state");

    public volatile Object state;

    public void afterClaim(StatefulTask task) {
    }
}
