/*
 * Holds a volatile main Handler slot, a lock object and a pool of four threads, and builds
 * asynchronous Handlers. Messages posted to an asynchronous Handler are not held back by the
 * looper's synchronization barriers.
 */
package app.launcher;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerCompat extends ActivityScopeProvider
{
    public volatile       Handler                mainHandler;
    public final          Object                 lock = new Object();
    public final          ExecutorService        executor = Executors.newFixedThreadPool(4, new PoolThreadFactory(0));

    public static Handler createHandler(Looper looper) {
        int sdkInt = Build.VERSION.SDK_INT;

        // API 28 and later provide a public factory for async handlers, so reflection is needed
        // only below that level.
        if (sdkInt >= Build.VERSION_CODES.P) return HandlerApi28.createAsync(looper);

        // On older releases the constructor is found by reflection. If it is missing, inaccessible
        // or throws, a plain synchronous Handler on the same looper is returned instead.
        try {
            // Hidden constructor taking an "async" flag
            Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
            return (Handler)constructor.newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
