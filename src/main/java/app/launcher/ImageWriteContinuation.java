/*
 * Runs five small coroutine bodies and returns Unit from each: one reacts to playback state by
 * updating a loading view, a slider and error reporting; one copies an image plane's pixels into a
 * bitmap; one updates or clears a cache entry and registers the cache; one sets a hint chip's
 * text, icon, click handling and visibility from a mode; one writes three byte arrays to a stream.
 * invoke always makes a fresh copy through create, binds the call's argument to it, and runs
 * invokeSuspend at once with Unit as the resume value. None of the bodies suspends.
 */
package app.launcher;

import android.graphics.Bitmap;
import android.media.Image;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.LoadingAnimationView;
import dralalio.launcher.util.exception.ClientIsOutdatedException;

import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;

import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Several suspend lambdas sharing one class; stateIndex selects which body runs.
public final class ImageWriteContinuation extends SuspendLambda implements ContinuationFunction {
    /**
     * Chosen at construction and copied by create; create maps any index other than 0 to 3 onto 4,
     * so every such index runs the stream-writing body.
     */
    public final int stateIndex;
    /**
     * Holds the per-call argument that create stores: playback state, cache, chip mode or output
     * stream. Body 1 is the exception: it holds the image plane given to the constructor. The
     * field is not final because create assigns it after construction.
     */
    public Object result;
    /**
     * Values captured once and shared by every copy create makes: fragment, loading view and
     * slider for body 0; image, buffer and bitmap for body 1; value, key and registry for body 2;
     * chip, click argument and view for body 3; three byte arrays otherwise.
     */
    public final Object first, second, third;
    
    /**
     * Constructor for body 1, which has no per-call argument, so the plane goes straight into
     * result.
     */
    public ImageWriteContinuation(final Image.Plane plane, final Image image, final ByteBuffer byteBuffer, final Bitmap bitmap, final Continuation continuation) {
        // Arity 2: the lambda takes one argument plus its continuation.
        super(2, continuation);
        this.stateIndex = 1;
        this.result = plane;
        this.first = image;
        this.second = byteBuffer;
        this.third = bitmap;
    }
    
    /**
     * result stays null here until create fills it.
     */
    public ImageWriteContinuation(final Object o, final Object o2, final Object o3, final Continuation continuation, final int n) {
        super(2, continuation);
        this.stateIndex = n;
        this.first = o;
        this.second = o2;
        this.third = o3;
    }
    
    @Override
    public final Object invoke(Object o, final Object continuation) {
        Object unit = null;
        switch (this.stateIndex) {
            case 0: {
                final PlayerState state = (PlayerState)o;
                final ImageWriteContinuation imageWriteContinuation = (ImageWriteContinuation)this.create(state, (Continuation)continuation);
                final UnitValue unitValue = UnitValue.INSTANCE;
                // Unit is not a failure value, so throwOnFailure inside the body passes.
                imageWriteContinuation.invokeSuspend(unitValue);
                return unitValue;
            }
            case 1: {
                o = this.create(o, (Continuation)continuation);
                unit = UnitValue.INSTANCE;
                ((ImageWriteContinuation)o).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                o = this.create(o, (Continuation)continuation);
                unit = UnitValue.INSTANCE;
                ((ImageWriteContinuation)o).invokeSuspend(unit);
                return unit;
            }
            case 3: {
                o = this.create(o, (Continuation)continuation);
                unit = UnitValue.INSTANCE;
                ((ImageWriteContinuation)o).invokeSuspend(unit);
                return unit;
            }
            default: {
                o = this.create(o, (Continuation)continuation);
                unit = UnitValue.INSTANCE;
                ((ImageWriteContinuation)o).invokeSuspend(unit);
                return unit;
            }
        }
    }
    
    @Override
    public final Object invokeSuspend(Object t) {
        // Any throwable, checked or not, reaches the caller unchanged through rethrow.
        try {
            switch (this.stateIndex) {
                case 0: {
                    final PlayerState state = (PlayerState)this.result;
                    ResultKt.throwOnFailure(t);
                    final ChangelogVideoFragment changelogVideoFragment = (ChangelogVideoFragment)this.first;
                    final Object serviceLazy = changelogVideoFragment.serviceLazy;
                    final LoadingAnimationView loadingAnimationView = (LoadingAnimationView)this.second;
                    final Slider slider = (Slider)this.third;
                    // Loading fades the view in. Hidden fades it out, takes audio focus and shows
                    // the slider. Playing changes nothing. Paused hides the slider. A playback
                    // error hides the slider and reports the exception. Stopped reports a
                    // ClientIsOutdatedException with no message. Any other state throws
                    // NoWhenBranchMatchedException.
                    if (StateMatcher.matches(state, LoadingState.INSTANCE)) {
                        loadingAnimationView.fadeIn();
                    }
                    else if (StateMatcher.matches(state, HiddenState.INSTANCE)) {
                        loadingAnimationView.fadeOutAndHide();
                        MediaPlaybackController player;
                        if ((player = changelogVideoFragment.player) == null) {
                            player = null;
                        }
                        player.acquireAudioFocus();
                        slider.setVisibility(View.VISIBLE);
                    }
                    else if (!StateMatcher.matches(state, PlayingState.INSTANCE)) {
                        if (StateMatcher.matches(state, PausedState.INSTANCE)) {
                            // The slider keeps its layout space.
                            slider.setVisibility(View.INVISIBLE);
                        }
                        else if (state instanceof OtherPlaybackError) {
                            slider.setVisibility(View.INVISIBLE);
                            // The lazy service is resolved only on the two reporting paths.
                            final Object value = ((Lazy)serviceLazy).getValue();
                            final Exception exception = ((OtherPlaybackError)state).exception;
                            t = value;
                            ((ErrorHandler)t).reportError("Failed to play video", exception);
                        }
                        else {
                            if (!StateMatcher.matches(state, StoppedState.INSTANCE)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            t = ((Lazy)serviceLazy).getValue();
                            final ClientIsOutdatedException ex = new ClientIsOutdatedException();
                            ((ErrorHandler)t).reportError(null, ex);
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    final ByteBuffer byteBuffer = (ByteBuffer)this.second;
                    ResultKt.throwOnFailure(t);
                    t = this.result;
                    final Image.Plane plane = (Image.Plane)t;
                    // Holds one pixel's bytes; reading index 3 below needs a pixel stride of at
                    // least 4.
                    final byte[] array = new byte[plane.getPixelStride()];
                    final Image image = (Image)this.first;
                    for (int height = image.getHeight(), i = 0; i < height; ++i) {
                        ((Buffer)byteBuffer).position(plane.getRowStride() * i);
                        for (int width = image.getWidth(), j = 0; j < width; ++j) {
                            // Advances the buffer by one pixel stride. Bytes 0x10, 0x20, 0x30,
                            // 0xFF become the pixel 0xFF102030: alpha 0xFF, then red, green and
                            // blue.
                            byteBuffer.get(array, 0, array.length);
                            // RGBA bytes to an ARGB pixel
                            ((Bitmap)this.third).setPixel(j, i, (array[3] & 0xFF) << 24 | (array[0] & 0xFF) << 16 | (array[1] & 0xFF) << 8 | (array[2] & 0xFF));
                        }
                    }
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    final CacheKey cacheKey = (CacheKey)this.second;
                    ResultKt.throwOnFailure(t);
                    t = this.result;
                    final LocalCache localCache = (LocalCache)t;
                    t = this.first;
                    // A non-null value is stored under the key. A null value clears the cache and
                    // also removes the key from entries. The registry call runs on both paths.
                    if (t != null) {
                        localCache.put(cacheKey, t);
                    }
                    else {
                        localCache.clear();
                        localCache.entries.remove(cacheKey);
                    }
                    t = this.third;
                    CacheRegistry.register((CacheRegistry)t, localCache);
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    final Chip chip = (Chip)this.first;
                    final ChipMode chipMode = (ChipMode)this.result;
                    ResultKt.throwOnFailure(t);
                    boolean b = true;
                    // Ordinal 0 keeps the chip's current text and icon. Ordinal 1 shows the
                    // drag-zoom hint and makes the chip non-clickable. Ordinal 2 shows the
                    // unavailable hint and attaches a click listener built from second and third.
                    // Any other ordinal throws.
                    switch (chipMode.ordinal()) {
                        default: {
                            throw new NoWhenBranchMatchedException();
                        }
                        case 2: {
                            chip.setText(R.string.wallpaper_unavailable_hint);
                            chip.setChipIconResource(R.drawable.ic_ip_act_alert);
                            t = this.second;
                            final View view = (View)this.third;
                            chip.setOnClickListener(new MultiClickListener(11, t, view));
                            break;
                        }
                        case 1: {
                            chip.setText(R.string.wallpaper_drag_zoom_hint);
                            chip.setChipIconResource(R.drawable.ic_ip_act_gesture_tap);
                            chip.setOnClickListener(null);
                            chip.setClickable(false);
                            break;
                        }
                        case 0:
                            break;
                    }
                    // Visible unless HIDDEN.
                    b = (chipMode != ChipMode.HIDDEN && b);
                    // Fades in only when the chip is not already visible: alpha drops to 0, then
                    // animates to 1 over 300 ms. A chip that is already showing is not animated
                    // again.
                    if (b && chip.getVisibility() != View.VISIBLE) {
                        chip.setAlpha(0.0f);
                        chip.animate().alpha(1.0f).setInterpolator(Interpolators.FADE_IN).setDuration(300L);
                    }
                    chip.setVisibility(b ? View.VISIBLE : View.GONE);
                    return UnitValue.INSTANCE;
                }
                default: {
                    // Writes first, second and third in that order; an I/O failure propagates
                    // through rethrow.
                    final OutputStream outputStream = (OutputStream)this.result;
                    ResultKt.throwOnFailure(t);
                    outputStream.write((byte[])this.first);
                    outputStream.write((byte[])this.second);
                    outputStream.write((byte[])this.third);
                    return UnitValue.INSTANCE;
                }
            }
        }
        catch (Throwable t2) {
            throw rethrow(t2);
        }
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        ImageWriteContinuation imageWriteContinuation = null;
        switch (this.stateIndex) {
            case 0: {
                imageWriteContinuation = new ImageWriteContinuation(this.first, this.second, this.third, continuation, 0);
                imageWriteContinuation.result = o;
                return (Continuation)imageWriteContinuation;
            }
            case 1: {
                imageWriteContinuation = new ImageWriteContinuation((Image.Plane)this.result, (Image)this.first, (ByteBuffer)this.second, (Bitmap)this.third, continuation);
                return (Continuation)imageWriteContinuation;
            }
            case 2: {
                imageWriteContinuation = new ImageWriteContinuation(this.first, this.second, this.third, continuation, 2);
                imageWriteContinuation.result = o;
                return (Continuation)imageWriteContinuation;
            }
            case 3: {
                imageWriteContinuation = new ImageWriteContinuation(this.first, this.second, this.third, continuation, 3);
                imageWriteContinuation.result = o;
                return (Continuation)imageWriteContinuation;
            }
            default: {
                imageWriteContinuation = new ImageWriteContinuation(this.first, this.second, this.third, continuation, 4);
                imageWriteContinuation.result = o;
                return (Continuation)imageWriteContinuation;
            }
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
