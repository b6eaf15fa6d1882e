/*
 * Runs a two-argument suspend lambda that updates a WallpaperCropView in one of two modes, picked
 * by variant. invoke calls create to build a fresh instance that stores the incoming value in
 * result, then runs invokeSuspend on it straight away. invokeSuspend first rethrows any failure
 * passed in. Mode 0 then enables the view unless the value is a NoWallpaperScope, and every other
 * mode hands the WallpaperData bitmap to the view. Neither branch suspends, so each call finishes
 * synchronously and returns Unit.
 */
package app.launcher;

import dralalio.launcher.theming.editor.WallpaperCropView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WallpaperCropContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    // 0 toggles the view's enabled state, any other value sets its bitmap
    public final int variant;
    public final WallpaperCropView $cropView;

    public WallpaperCropContinuation(WallpaperCropView wallpaperCropView, Continuation continuation, int variant) {
        // Passes arity 2 to SuspendLambda, matching the two parameters of Function2.
        super(2, continuation);
        this.variant = variant;
        this.$cropView = wallpaperCropView;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        switch (variant) {
            case 0:
                ((WallpaperCropContinuation) create((SuspendScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((WallpaperCropContinuation) create((WallpaperData) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        switch (variant) {
            case 0: {
                SuspendScope scope = (SuspendScope) this.result;
                // Rethrows the exception if value is a failed Result, so the view is left
                // unchanged on failure.
                ResultKt.throwOnFailure(value);
                this.$cropView.setEnabled(!(scope instanceof NoWallpaperScope));
                return Unit.INSTANCE;
            }
            default: {
                WallpaperData data = (WallpaperData) this.result;
                ResultKt.throwOnFailure(value);
                this.$cropView.setBitmap(data.bitmap);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (variant) {
            case 0: {
                WallpaperCropContinuation wallpaperCropContinuation = new WallpaperCropContinuation(this.$cropView, continuation, 0);
                wallpaperCropContinuation.result = value;
                return wallpaperCropContinuation;
            }
            default: {
                // Any nonzero variant becomes 1 in the copy, which still selects the default
                // branches.
                WallpaperCropContinuation wallpaperCropContinuation2 = new WallpaperCropContinuation(this.$cropView, continuation, 1);
                wallpaperCropContinuation2.result = value;
                return wallpaperCropContinuation2;
            }
        }
    }
}
