package app.launcher;

import android.content.Context;

import kotlin.coroutines.Continuation;

/** Holds the context that suspended work started from, and hands it back when resumed. */
public class ContextOwner {
    public final Context context;

    public ContextOwner(Context context) {
        this.context = context;
    }

    /** Resumes the owner's suspended call; it completes at once with the owner's context. */
    public static Object resume(ContextOwner owner, Continuation continuation) {
        return owner.context;
    }
}
