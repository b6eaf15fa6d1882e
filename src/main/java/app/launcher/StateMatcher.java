package app.launcher;

import kotlin.jvm.internal.Intrinsics;

/** Tells whether a state is the given one (by equality, as a when over states does). */
public final class StateMatcher {
    private StateMatcher() {
    }

    public static boolean matches(Object state, Object expected) {
        return Intrinsics.areEqual(state, expected);
    }
}
