package app.launcher;

import android.content.SharedPreferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Helpers that the launcher's coroutine bodies share. */
public final class LauncherActivity {
    private LauncherActivity() {
    }

    /** The first value of flow that predicate accepts; a suspending call. */
    public static Object firstMatching(Flow flow, Function2 predicate, Continuation continuation) {
        return FlowKt.first(flow, predicate, continuation);
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** Replaces the state's value by reducer's answer for it, retrying until no other write came between. */
    public static void update(MutableStateFlow state, Function1 reducer) {
        while (true) {
            Object current = state.getValue();
            if (state.compareAndSet(current, reducer.invoke(current))) {
                return;
            }
        }
    }
}
