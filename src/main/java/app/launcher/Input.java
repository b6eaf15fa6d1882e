package app.launcher;

import java.util.Collection;

/**
 * The items a dispatched task starts from; the task hands them on as its output.
 */
public final class Input {
    public final Collection items;

    public Input(Collection items) {
        this.items = items;
    }
}
