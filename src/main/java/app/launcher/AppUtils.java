package app.launcher;

import android.util.Log;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.module.dsl.OptionDSLKt;

/**
 * Static helpers shared by many classes: the started container, definition options, scope
 * cancelling and logging.
 */
public final class AppUtils {
    /** The container that the start published; throws when the start has not run. */
    public static Koin getKoinApplication() {
        return GlobalContext.INSTANCE.get();
    }

    /** Applies the options (may be null) to a definition just registered in its module. */
    public static KoinDefinition traverseGraph(KoinDefinition definition, Function1 options) {
        return OptionDSLKt.onOptions(definition, options);
    }

    /** Cancels the scope, if there is one, with the given cause. */
    public static void cancelScope(CoroutineScope scope, CancellationException cause) {
        if (scope != null) {
            CoroutineScopeKt.cancel(scope, cause);
        }
    }

    public static void logInfo(String message) {
        Log.i("Launcher", message);
    }

    public static void logException(String message, Throwable e) {
        Log.w("Launcher", message, e);
    }
}
