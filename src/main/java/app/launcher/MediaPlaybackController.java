/*
 * Drives one video through an ExoPlayer tied to a lifecycle. The constructor sets audio and text
 * track preferences, builds the player, and attaches the surface, listener, media item and repeat
 * mode. It prepares non-live content and registers for lifecycle events last. A lifecycle pause
 * stops playback and remembers to resume; resume restarts it with audio focus; destroy drops focus
 * and releases the player. onPlayerChanged and onPlayerFailed turn the player's state and errors
 * into videoState, progressState and the end-of-video flow.
 */
package app.launcher;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.SurfaceView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.Locale;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class MediaPlaybackController implements LifecycleEventObserver {
    public static final CompanionHolder Companion = new CompanionHolder();
    /**
     * While null, acquireAudioFocus starts playback without requesting focus, and lifecycle events
     * skip abandoning it.
     */
    public AudioManager audioManager;
    public final Function1 subtitleHandler;
    public final CoroutineScope trackSelector;
    /**
     * When false, acquireAudioFocus never requests audio focus and only starts playback.
     */
    public final boolean requestFocus;
    public final FocusChangeListener focusListener;
    public final ExoPlayer exoPlayer;
    public final MutableStateFlow playerState;
    public final MutableStateFlow idleState;
    public final MutableStateFlow bufferingState;
    public final MutableSharedFlow stateSlot;
    public final ShortcutIndex renderer;
    public final Lifecycle listener;
    /**
     * The focus request currently held. It is set only when the system grants it (result 1) and
     * cleared only when abandoning also returns 1, so a refused abandon keeps it for a later try.
     */
    public AudioFocusRequestData focusRequest;
    /**
     * Set when a lifecycle pause stopped playback, so the next resume restarts it.
     */
    public boolean resumeAfterFocus;

    public MediaPlaybackController(DashMediaSource.Factory delegate, String str, SurfaceView surfaceView, Lifecycle previewPlaybackHost, CoroutineScope licenseRequestSemaphore, Function1 action, boolean audioFocusOwner, boolean z, ConsentState audioCaptionsOverride, Context context, ShortcutIndex renderer2) {
        String str2 = str;
        Lifecycle previewPlaybackHost2 = previewPlaybackHost;
        CoroutineScope scope = licenseRequestSemaphore;
        Function1 action2 = action;
        boolean z2 = audioFocusOwner;
        SurfaceView surfaceView2 = surfaceView;
        Context context2 = context;
        ShortcutIndex shortcutIndex = renderer2;
        this.listener = previewPlaybackHost2;
        this.trackSelector = scope;
        this.subtitleHandler = action2;
        this.requestFocus = z2;
        this.renderer = shortcutIndex;
        DefaultTrackSelector trackSelector2 = new DefaultTrackSelector(context2);
        // getParameters reads under the selector's lock, so a concurrent setParameters cannot
        // leave a half-read snapshot.
        DefaultTrackSelector.Parameters defaultParameters = trackSelector2.getParameters();
        DefaultTrackSelector.Parameters.Builder builder = defaultParameters.buildUpon();
        // Audio tracks in the device's language are preferred, for example "en" under an English
        // default locale.
        String language = Locale.getDefault().getLanguage();
        if (language == null) {
            builder.setPreferredAudioLanguages(new String[0]);
        } else {
            builder.setPreferredAudioLanguages(new String[]{language});
        }
        // Only when a subtitle handler is given: text tracks are enabled (track type 3 is text)
        // and tracks tagged "zxx" are preferred, while tracks of undetermined language are not
        // picked as a fallback.
        if (action2 != null) {
            builder.setPreferredTextLanguages(new String[]{"zxx"});
            builder.setSelectUndeterminedTextLanguage(false);
            builder.setTrackTypeDisabled(3, false);
        }
        DefaultTrackSelector.Parameters initialTrackParams = builder.build();
        trackSelector2.setParameters(initialTrackParams);
        // The parameters are applied once more through a builder of them, so the chooser holds
        // exactly the custom settings.
        trackSelector2.setParameters(initialTrackParams.buildUpon());
        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(context2, delegate);
        // The builder can be used only once; build() checks it has not been built before.
        playerBuilder.setTrackSelector(trackSelector2);
        this.exoPlayer = playerBuilder.build();
        // Seeded from the freshly built player, so collectors see its state and playWhenReady
        // before any event arrives.
        this.playerState = StateFlowKt.MutableStateFlow(this.exoPlayer.getPlaybackState());
        this.idleState = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);
        this.bufferingState = StateFlowKt.MutableStateFlow(this.exoPlayer.getPlayWhenReady());
        // No replay and one buffered slot; with SUSPEND, a further emit waits while a collector is
        // behind.
        this.stateSlot = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        PlaybackEventListener playerListener = new PlaybackEventListener(this);
        this.focusListener = new FocusChangeListener(1, this);
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Launched into the caller's scope on the default dispatcher, so it runs alongside the
        // rest of this constructor and is cancelled with that scope.
        CoroutineBuilders.launch(scope, Dispatchers.getDefault(), 0, new ControllerTask(this, context2, null, 23), 2);
        // The consent state must be a ConsentStateImpl, or this cast throws ClassCastException
        // before the player gets its surface.
        boolean isLive = ((ConsentStateImpl) audioCaptionsOverride).live;
        this.exoPlayer.setVideoSurfaceView(surfaceView2);
        this.exoPlayer.addListener(playerListener);
        this.exoPlayer.setMediaItem(MediaItem.fromUri(str2));
        // Repeat mode 2 loops the item (REPEAT_MODE_ALL); 0 plays it once (REPEAT_MODE_OFF).
        this.exoPlayer.setRepeatMode(z ? 2 : 0);
        // Live content is not prepared here, so the player stays idle after this constructor.
        if (!isLive) {
            this.exoPlayer.prepare();
        }
        if (isLive) {
            this.idleState.compareAndSet(null, UnitValue.INSTANCE);
        }
        // Registered last because adding an observer replays the events up to the host's current
        // state at once. An already resumed host would otherwise reach onStateChanged before the
        // surface, listener and media item were set.
        previewPlaybackHost2.addObserver(this);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Ordinals follow Lifecycle.Event: 2 is ON_RESUME, 3 is ON_PAUSE and 5 is ON_DESTROY; the
        // other events are ignored.
        switch (event.ordinal()) {
            case 1:
                return;
            case 2:
                if (this.resumeAfterFocus) {
                    acquireAudioFocus();
                    this.resumeAfterFocus = false;
                    return;
                }
                return;
            case 3:
                ExoPlayer player = this.exoPlayer;
                // Nothing is recorded if playback was already off, so the next resume leaves it
                // off.
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    AudioManager audioManager2 = this.audioManager;
                    if (!(audioManager2 == null || this.focusRequest == null)) {
                        AudioFocusRequestData request = this.focusRequest;
                        // If abandoning is refused, focusRequest is kept so a later pause or
                        // destroy can retry.
                        if (CompatUtils.abandonAudioFocus(audioManager2, request) == 1) {
                            this.focusRequest = null;
                        }
                    }
                    this.resumeAfterFocus = true;
                    return;
                }
                return;
            case 4:
                return;
            case 5:
                AudioManager audioManager3 = this.audioManager;
                if (!(audioManager3 == null || this.focusRequest == null)) {
                    AudioFocusRequestData request2 = this.focusRequest;
                    if (CompatUtils.abandonAudioFocus(audioManager3, request2) == 1) {
                        this.focusRequest = null;
                    }
                }
                // Focus is dropped before release; the player must not be used afterwards, and
                // removing the observer stops further lifecycle calls.
                this.exoPlayer.release();
                this.listener.removeObserver(this);
                return;
            case 6:
                return;
            default:
                return;
        }
    }

    public final void acquireAudioFocus() {
        if (this.requestFocus) {
            AudioManager audioManager2 = this.audioManager;
            // A request is made only when none is held, so repeated calls do not stack requests.
            if (!(audioManager2 == null || this.focusRequest != null)) {
                AudioAttributesSpec attributes = new AudioAttributesSpec(3);
                // Focus changes reach focusListener on the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                FocusChangeListener changeListener = this.focusListener;
                AudioFocusRequestData request = new AudioFocusRequestData(2, changeListener, handler, attributes, false);
                // Playback below starts whether or not focus was granted; only a granted request
                // is kept for later abandoning.
                if (CompatUtils.requestAudioFocus(audioManager2, request) == 1) {
                    this.focusRequest = request;
                }
            }
        }
        this.exoPlayer.setPlayWhenReady(true);
    }

    /** Whether the video plays now; null until the player first reports it. */
    public final MutableStateFlow<Boolean> playbackState = StateFlowKt.MutableStateFlow(null);

    public final void pause() {
        // Unlike a lifecycle pause, this keeps any held audio focus and does not set
        // resumeAfterFocus.
        this.exoPlayer.setPlayWhenReady(false);
    }

    /** What the video view shows: loading, ready (loader hidden), playing, paused or failed. */
    public final MutableStateFlow<PlayerState> videoState = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);

    /** The length of the video in milliseconds (1 while unknown), the progress slider's range, refreshed while it plays and on each player event. */
    public final MutableStateFlow<Long> progressState = StateFlowKt.MutableStateFlow(1L);

    /** Emits once each time the video plays to its end. */
    public final MutableSharedFlow<Object> flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    /**
     * Main-looper handler, so progress ticks run on the main thread.
     */
    private final Handler progressHandler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            // The tick re-posts itself every 250 ms only while playing, so the chain stops on
            // pause or end until onPlayerChanged runs it again.
            if (exoPlayer.isPlaying()) {
                progressHandler.postDelayed(this, 250L);
            }
        }
    };

    /** Reads the player's duration into progressState. */
    public final void updateProgress() {
        // getDuration returns a negative unset value while the length is unknown, which max turns
        // into 1; a 90-second video gives 90000.
        this.progressState.setValue(Math.max(1L, this.exoPlayer.getDuration()));
    }

    /**
     * Derives videoState from the player after one of its events: buffering is loading, the first
     * ready state hides the loader (and the view starts playback), later ones are playing or
     * paused; the end of the video is emitted on flow.
     */
    public final void onPlayerChanged() {
        int state = this.exoPlayer.getPlaybackState();
        PlayerState current = this.videoState.getValue();
        // Stopped and error states are final: later player events change neither videoState nor
        // progress.
        if (current instanceof OtherPlaybackError || current == StoppedState.INSTANCE) {
            return;
        }
        if (state == androidx.media3.common.Player.STATE_BUFFERING) {
            // Buffering while still loading returns early; later buffering and the idle state
            // leave videoState as it is and only refresh progress.
            if (current == LoadingState.INSTANCE) return;
        } else if (state == androidx.media3.common.Player.STATE_READY || state == androidx.media3.common.Player.STATE_ENDED) {
            // Loading then READY gives Hidden; a later READY while playing gives Playing, and
            // while paused gives Paused.
            if (current == LoadingState.INSTANCE) {
                this.videoState.setValue(HiddenState.INSTANCE);
            } else {
                this.videoState.setValue(this.exoPlayer.isPlaying() ? PlayingState.INSTANCE : PausedState.INSTANCE);
            }
            if (state == androidx.media3.common.Player.STATE_ENDED) {
                // tryEmit always succeeds because the one-slot buffer drops its oldest value; with
                // no collector the event is lost.
                this.flow.tryEmit(UnitValue.INSTANCE);
            }
        }
        // Removing pending ticks first keeps a single chain of updates rather than one per player
        // event.
        this.progressHandler.removeCallbacks(this.progressTick);
        this.progressTick.run();
    }

    /**
     * A playback error: a video this app can no longer read (unsupported manifest, container or
     * format) stops it as too old; any other error is reported as it is.
     */
    public final void onPlayerFailed(androidx.media3.common.PlaybackException error) {
        // Either resulting state makes onPlayerChanged ignore later events, so the view keeps
        // showing the failure.
        switch (error.errorCode) {
            case androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED:
            case androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED:
            case androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED:
                this.videoState.setValue(StoppedState.INSTANCE);
                break;
            default:
                this.videoState.setValue(new OtherPlaybackError(error));
                break;
        }
    }
}
