package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Coroutine frame for WallpaperLoader.loadWallpaper, holding the resumed result and the state
 * label.
 */
public final class WallpaperLoadContinuation extends ContinuationImpl {
    public final WallpaperLoader owner;
    public Object result;
    public int label;

    public WallpaperLoadContinuation(WallpaperLoader wallpaperLoader, Continuation completion) {
        super(completion);
        this.owner = wallpaperLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // loadWallpaper keeps its own frame and resumes this one with its outcome: a resumed
        // frame passes that on instead of loading again.
        if ((this.label & Integer.MIN_VALUE) != 0) {
            ResultKt.throwOnFailure(obj);
            return obj;
        }
        // Sets the sign bit of label, so that the next resume is known as loadWallpaper's outcome.
        this.label |= Integer.MIN_VALUE;
        Object object = this.owner.loadWallpaper(this);
        if (object == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return object;
        }
        // A completed load is passed back as the wallpaper data, as is a suspension marker.
        return object;
    }
}
