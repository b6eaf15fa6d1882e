package app.launcher;

import android.content.Context;

/** A context handed on wrapped, for a builder that needs one later. */
public final class WrappedValue {
    public final Context value;

    public WrappedValue(Context value) {
        this.value = value;
    }
}
