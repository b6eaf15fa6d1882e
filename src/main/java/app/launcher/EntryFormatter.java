package app.launcher;

import kotlin.jvm.functions.Function1;

/** Turns a list entry into a line of text; kind 2 writes an app entry's label and usage count. */
public final class EntryFormatter implements Function1 {
    public final int kind;

    public EntryFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object entry) {
        switch (this.kind) {
            case 2: {
                BlacklistEntry app = (BlacklistEntry) entry;
                return app.label + ": " + app.usageCount;
            }
            default:
                throw new IllegalStateException("No formatter " + this.kind);
        }
    }
}
