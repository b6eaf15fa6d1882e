package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/**
 * kotlinx's builders as the state machines call them: defaults is the mask of a Kotlin call site
 * (bit 1: no context given, bit 2: default start), and withContext runs in the caller's frame.
 */
public final class CoroutineBuilders {

    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context(context, defaults), start(start, defaults), block);
    }

    public static Deferred async(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        return BuildersKt.async(scope, context(context, defaults), start(start, defaults), block);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * Binds a sheet's header image to a load that runs in scope: the sheet shows loader's image
     * (a suspending function of the context) once it is there; closing the sheet cancels the load.
     */
    public static void bindLoader(DialogScope sheet, Function2 loader, CoroutineScope scope) {
        Deferred load = async(scope, null, 0, (s, c) -> loader.invoke(sheet.context, c), 3);
        JobKt.getJob(sheet.dispatcher.getCoroutineContext()).invokeOnCompletion(cause -> {
            load.cancel(null);
            return kotlin.Unit.INSTANCE;
        });
        sheet.setHeader(false, true, (Function2<Object, Object, Object>) (context, c) -> load.await((Continuation) c));
    }

    private static CoroutineContext context(CoroutineContext context, int defaults) {
        return (defaults & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
    }

    private static CoroutineStart start(int start, int defaults) {
        return (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
    }
}
