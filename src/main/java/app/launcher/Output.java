package app.launcher;

import java.util.Collection;

/**
 * What a dispatched task hands on: the items of its Input, with the kind of the result (1 for the
 * items passed through unchanged).
 */
public final class Output {
    public final int kind;
    public final Collection items;

    public Output(int kind, Collection items) {
        this.kind = kind;
        this.items = items;
    }
}
