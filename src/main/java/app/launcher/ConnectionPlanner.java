package app.launcher;

import java.io.IOException;
import java.util.ArrayDeque;

/**
 * Plans the connections a call may use: plan() gives the next one to try, plans that came back as
 * follow-ups wait in deferredPlans, and hasNext tells whether anything is left after a failure.
 */
public abstract class ConnectionPlanner {
    public final Call call;
    public final ArrayDeque deferredPlans = new ArrayDeque();

    protected ConnectionPlanner(Call call) {
        this.call = call;
    }

    public abstract ConnectionPlan plan() throws IOException;

    public abstract boolean hasNext(Object failedConnection);

    /** The call that connections are planned for; once canceled, no more plans are tried. */
    public static final class Call {
        public volatile boolean canceled;
    }
}
