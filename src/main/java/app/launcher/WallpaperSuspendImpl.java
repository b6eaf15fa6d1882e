/*
 * Holds the resume state for a suspending WallpaperManager.invokeOwner call. On resume it stores
 * the result, flags label and re-enters invokeOwner with itself as the continuation.
 */
package app.launcher;

import dralalio.launcher.theming.wallpaper.management.WallpaperManager;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WallpaperSuspendImpl extends ContinuationImpl {
    public int label;
    public final WallpaperManager owner;
    public Object result;

    public WallpaperSuspendImpl(WallpaperManager wallpaperManager, Continuation continuation) {
        super(continuation);
        this.owner = wallpaperManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so the state number in label's lower bits stays as it was.
        this.label |= -2147483648;
        WallpaperManager wallpaperManager = this.owner;
        Object iconGetDrawableWithLabel = wallpaperManager.invokeOwner(null, null, this);
        // The suspension marker is passed up unchanged; any other value is wrapped in
        // ResultHolder3.
        if (iconGetDrawableWithLabel == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return iconGetDrawableWithLabel;
        }
        return new ResultHolder3(iconGetDrawableWithLabel);
    }
}
