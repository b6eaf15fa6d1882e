/*
 * Continuation for a suspended loadWallpaperData call. When resumed, it stores the result, marks
 * itself as resuming and re-enters the loader, wrapping a finished value in ResultHolder3.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendingCall extends ContinuationImpl {
    public WallpaperDispatcher dispatcher;
    public ThemeFontConfiguration fallbackFont;
    public ThemeRequest fallbackRequest;
    public WallpaperSettings fallbackSettings;
    public ThemeFontConfiguration font;
    public String key;
    public final WallpaperLoader2 loader;
    public String name;
    public Object result;
    public WallpaperProvider provider;
    public ThemeRequest request;
    public WallpaperSettings settings;
    public int label;

    public SuspendingCall(WallpaperLoader2 wallpaperLoader, Continuation continuation) {
        super(continuation);
        this.loader = wallpaperLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the loader that this continuation is resuming, so it reads
        // its saved state instead of starting over.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null because a resumed call restores them from this object.
        Object objLoadWallpaperData = this.loader.loadWallpaperData(null, null, null, this);
        if (objLoadWallpaperData == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return objLoadWallpaperData;
        }
        return new ResultHolder3(objLoadWallpaperData);
    }
}
