/*
 * Plays a full-screen changelog video streamed as DASH, with a progress slider and an expandable
 * list of changelog sections laid over it. readArguments validates the required arguments and
 * stamps the screen start time. setUpViews then builds a MediaPlaybackController tied to the view
 * lifecycle, inflates one row per section, wires the listeners and launches flow collectors in
 * collectScope. syncPlaybackState copies the player's state, selected video language and position
 * into fields, and reportPlaybackEvents reads those fields, so the reported values are only as
 * fresh as the last sync. updateExpandState switches the sections list between a collapsed,
 * wrapped layout and one pinned below the close button.
 */
package app.launcher;

import androidx.core.view.ViewCompat;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;

import dralalio.launcher.R;
import dralalio.launcher.ui.LoadingAnimationView;

import com.google.android.material.slider.Slider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import android.transition.TransitionManager;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.Lazy;

public final class ChangelogVideoFragment extends BaseFragment {

    public static final ChangelogVideoCompanion Companion = new ChangelogVideoCompanion();
    /**
     * Each lazy is built in the constructor with LazyFactory mode 1 and a LazyInitializer index
     * from 0 to 4. It is stored as Object and cast to Lazy where it is read, so the value is only
     * created on first getValue.
     */
    public final Object videoConfigLazy;
    public final Object dataSourceLazy;
    public final Object serviceLazy;
    public final Object ratePromptLazy;
    public final Object remoteConfigLazy;
    /**
     * Stays null until setUpViews runs, and both reportPlaybackEvents and syncPlaybackState skip
     * their player work while it is null.
     */
    public MediaPlaybackController player;
    public String videoUrl;
    public ArrayList sections;
    /**
     * String resource id read from "arg_title", with 0 when the argument is absent, and passed to
     * setText in setUpViews.
     */
    public int titleRes;
    public String updateId;
    /**
     * Chooses between content position and current position in syncPlaybackState, and gates the
     * rate-prompt probability update in reportPlaybackEvents.
     */
    public boolean ratePromptEnabled;
    /**
     * Starts as LoadingState and is replaced only by syncPlaybackState, so a report made before
     * any sync says "loading".
     */
    public PlayerState playerState;
    public boolean sectionsExpanded;
    public boolean hasTappedTryItOut;
    /**
     * Lifecycle scope of the view lifecycle owner; every flow collector and the player use it, so
     * they end with the view.
     */
    public CoroutineScope collectScope;
    public String videoLanguage;
    /**
     * Filled by syncPlaybackState and reported as "video_position_ms"; it stays 0 if the position
     * command was never available.
     */
    public long videoPositionMs;
    /**
     * Elapsed-realtime stamp taken at the end of readArguments, used to derive "screen_time_ms".
     */
    public long screenStartMs;
    public String openedFrom;
    /** Set once the playback state was read or reported; the state is then current. */
    public boolean playbackDirty;
    /** Set when the player's flow reports the end of the video. */
    public boolean finished;

    public ChangelogVideoFragment() {
        super(R.layout.fragment_full_screen_video);
        this.videoConfigLazy = LazyFactory.create(1, new LazyInitializer(this, 0));
        this.dataSourceLazy = LazyFactory.create(1, new LazyInitializer(this, 1));
        this.serviceLazy = LazyFactory.create(1, new LazyInitializer(this, 2));
        this.ratePromptLazy = LazyFactory.create(1, new LazyInitializer(this, 3));
        this.remoteConfigLazy = LazyFactory.create(1, new LazyInitializer(this, 4));
        // Initial state before the player's idleState is read.
        this.playerState = LoadingState.INSTANCE;
    }

    public final void updateExpandState(ConstraintLayout constraintLayout, View pageContent,
                                        NestedScrollView sectionsScrollView, ImageView expandIndicator) {
        Integer scrollViewId = R.id.sections_scroll_view;
        // The flag flips first, so every branch below and the animations act on the new state.
        this.sectionsExpanded = !this.sectionsExpanded;
        // The delayed transition must start before applyTo so that the constraint change below is
        // animated rather than snapped.
        TransitionManager.beginDelayedTransition(constraintLayout, null);
        ConstraintSetBuilder constraintSet = new ConstraintSetBuilder();
        // Cloning copies the layout's current constraints, so only the scroll view's entries are
        // changed when the set is applied.
        constraintSet.clone(constraintLayout);
        if (this.sectionsExpanded) {
            // Pin the sections list below the close button
            HashMap constraintMap = constraintSet.constraintMap;
            // Creates the entry when missing, so the anchor edits below always have something to
            // write to.
            if (!constraintMap.containsKey(scrollViewId)) {
                constraintMap.put(scrollViewId, new ConstraintEntry());
            }
            ConstraintEntry entry = (ConstraintEntry) constraintMap.get(scrollViewId);
            if (entry != null) {
                CircularReveal layout = entry.layout;
                layout.topTarget = R.id.button_close;
                // Every anchor except the top one is cleared, leaving the list hanging from the
                // close button.
                layout.bottomTarget = -1;
                layout.startTarget = -1;
                layout.endTarget = -1;
                layout.baselineTarget = -1;
            }
            // A size of 0 stretches the list between its constraints, and -1 replaces the
            // collapsed bottom margin.
            constraintSet.getConstraint(R.id.sections_scroll_view).layout.height = 0;
            constraintSet.getConstraint(R.id.sections_scroll_view).layout.width = 0;
            constraintSet.getConstraint(R.id.sections_scroll_view).layout.bottomMargin = -1;
        } else {
            // Release the top constraint again and wrap the content
            HashMap constraintMap = constraintSet.constraintMap;
            // Unlike the expanded branch, no entry is created here, so a missing entry leaves only
            // the size and margin edits below.
            if (constraintMap.containsKey(scrollViewId)) {
                ConstraintEntry entry2 = (ConstraintEntry) constraintMap.get(scrollViewId);
                if (entry2 != null) {
                    CircularReveal layout = entry2.layout;
                    layout.topTarget = -1;
                    layout.bottomTarget = -1;
                    layout.visibility = 0;
                    layout.minMargin = Integer.MIN_VALUE;
                }
            }
            // Height -2 wraps the content; the bottom margin is the material72 dimension converted
            // to pixels.
            constraintSet.getConstraint(R.id.sections_scroll_view).layout.height = -2;
            constraintSet.getConstraint(R.id.sections_scroll_view).layout.width = 0;
            int bottomMargin = getResources().getDimensionPixelSize(R.dimen.material72);
            constraintSet.getConstraint(R.id.sections_scroll_view).layout.bottomMargin = bottomMargin;
        }
        constraintSet.applyTo(constraintLayout);
        // The indicator turns to 180 degrees when expanded and back to 0 when collapsed.
        expandIndicator.animate().rotation((float) (this.sectionsExpanded ? 180 : 0));
        if (this.sectionsExpanded) {
            // The content fades in over 200 ms on expansion and out over 250 ms on collapse.
            pageContent.animate().alpha(1.0f).setInterpolator(Interpolators.FADE_IN).setDuration(200L);
        } else {
            pageContent.animate().alpha(0.0f).setInterpolator(Interpolators.FADE_OUT).setDuration(250L);
        }
        if (!this.sectionsExpanded) {
            // Collapsing resets the scroll, so the next expansion shows the first section.
            sectionsScrollView.scrollTo(0, 0);
        }
    }

    @Override
    public final void reportPlaybackEvents() {
        Object obj = this.player;
        if (obj != null) {
            int eventType;
            PlayerState state = this.playerState;
            // Maps the state to a code from 1 to 4. The three error classes share 3, and any other
            // subtype throws NoWhenBranchMatchedException.
            if (state instanceof LoadingState) {
                eventType = 1;
            } else if (state instanceof PlayingState) {
                eventType = 2;
            } else if (state instanceof EndedState) {
                eventType = 4;
            } else {
                if (!(state instanceof ErrorState) && !(state instanceof ErrorState2)
                        && !(state instanceof ErrorState3)) {
                    throw new NoWhenBranchMatchedException();
                }
                eventType = 3;
            }
            Bundle bundle = new Bundle();
            String playerState;
            bundle.putString("update_id", this.updateId);
            bundle.putString("opened_from", this.openedFrom);
            // Turns the code into its label; for example a PlayingState gives code 2 and the label
            // "playing".
            if (eventType != 1) {
                if (eventType != 2) {
                    if (eventType != 3) {
                        if (eventType != 4) {
                            throw null;
                        } else {
                            playerState = "ended";
                        }
                    } else {
                        playerState = "error";
                    }
                } else {
                    playerState = "playing";
                }
            } else {
                playerState = "loading";
            }
            bundle.putString("player_state", playerState);
            String language = this.videoLanguage;
            // The language is added only once syncPlaybackState has found one, so the key may be
            // absent.
            if (language != null) {
                bundle.putString("video_language", language);
            }
            bundle.putLong("video_position_ms", this.videoPositionMs);
            // Time spent on screen since readArguments; for example a start of 10000 and a current
            // value of 25000 report 15000 ms.
            long time = SystemClock.elapsedRealtime() - this.screenStartMs;
            bundle.putLong("screen_time_ms", time);
            AnalyticsEvent.logEvent("changelog_watched_video", bundle);
        }
        Bundle flagBundle = new Bundle();
        boolean triedItOut = this.hasTappedTryItOut;
        flagBundle.putBoolean("hasTappedOnTryItOut", triedItOut);
        // Posts "hasTappedOnTryItOut" under the "fullScreenVideo" request key for a listener on
        // the parent fragment manager.
        getParentFragmentManager().setFragmentResult("fullScreenVideo", flagBundle);
        this.playbackDirty = true;
        boolean enabled = this.ratePromptEnabled;
        // Reads "rate_prompt_changelog_probability" as a fraction from the settings store and
        // passes it to the rate-prompt object, which is cast to HomeRepository.
        if (enabled) {
            EventTracker eventTracker = (EventTracker) ((Lazy) this.ratePromptLazy).getValue();
            // Get 'rate_prompt_changelog_probability' value
            SettingsStore config = (SettingsStore) ((Lazy) this.remoteConfigLazy).getValue();
            double probability = DialogSheetUtils.getFractionValue(config, "rate_prompt_changelog_probability");
            ((HomeRepository) eventTracker).setProbability(probability);
        }
    }

    @Override
    public final void syncPlaybackState() {
        MediaPlaybackController controller = this.player;
        if (controller != null) {
            // Snapshots the current value of idleState, which reportPlaybackEvents later maps to a
            // code.
            this.playerState = (PlayerState) controller.idleState.getValue();
            ExoPlayer playerImpl = this.player.exoPlayer;
            Object firstSelectedGroup = null;
            // The track list is read only when the player reports command 30 as available;
            // otherwise videoLanguage keeps its previous value.
            if (playerImpl.isCommandAvailable(30)) {
                List<Tracks.Group> groups = playerImpl.getCurrentTracks().getGroups();
                int groupCount = groups.size();
                int index = 0;
                int groupIndex = 0;
                // Find the first group of track type 2 that has a selected track
                search:
                while (groupIndex < groupCount) {
                    Object nextGroup = groups.get(groupIndex);
                    groupIndex++;
                    Tracks.Group grouping = (Tracks.Group) nextGroup;
                    if (grouping.getType() == 2) {
                        int count = grouping.length;
                        for (int i = 0; i < count; i++) {
                            if (grouping.isTrackSelected(i)) {
                                firstSelectedGroup = nextGroup;
                                break search;
                            }
                        }
                    }
                }
                Tracks.Group selectedGroup = (Tracks.Group) firstSelectedGroup;
                // Rescans the chosen group for its first selected track and takes that format's
                // language, which Format allows to be null.
                if (selectedGroup != null) {
                    int trackCount = selectedGroup.length;
                    for (; index < trackCount; index++) {
                        if (selectedGroup.isTrackSelected(index)) {
                            this.videoLanguage = selectedGroup.getTrackFormat(index).language;
                            break;
                        }
                    }
                }
            }
            if (playerImpl.isCommandAvailable(16)) {
                // ratePromptEnabled picks getContentPosition over getCurrentPosition, and the read
                // happens only when command 16 is available.
                long safePos = this.ratePromptEnabled ? playerImpl.getContentPosition() : playerImpl.getCurrentPosition();
                this.videoPositionMs = safePos;
            }
        }
        this.playbackDirty = true;
    }

    @Override
    public final void readArguments(Bundle savedState) {
        super.readArguments(savedState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        this.titleRes = bundle.getInt("arg_title", 0);
        String updateId = bundle.getString("arg_update_id");
        if (updateId == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.updateId = updateId;
        String videoUrl = bundle.getString("arg_video_url");
        if (videoUrl == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.videoUrl = videoUrl;
        ArrayList sectionList;
        // The class-typed getParcelableArrayList overload is used only when
        // AppFlags.hasTypedParcelables is set.
        if (AppFlags.hasTypedParcelables) {
            sectionList = bundle.getParcelableArrayList("arg_sections", ChangelogSection.class);
        } else {
            sectionList = bundle.getParcelableArrayList("arg_sections");
        }
        if (sectionList == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.sections = sectionList;
        String openedFrom = bundle.getString("arg_opened_from");
        if (openedFrom == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.openedFrom = openedFrom;
        // The start time is stamped only after every argument has been checked.
        this.screenStartMs = SystemClock.elapsedRealtime();
    }

    @Override
    public final void setUpViews(View rootView) {
        SurfaceView surfaceView = (SurfaceView) rootView.findViewById(R.id.surface_view);
        View topScrim = rootView.findViewById(R.id.video_scrim_top);
        View bottomScrim = rootView.findViewById(R.id.video_scrim_bottom);
        Guideline guidelineStart = (Guideline) rootView.findViewById(R.id.guideline_top);
        Guideline guidelineEnd = (Guideline) rootView.findViewById(R.id.guideline_bottom);
        LoadingAnimationView loadingView = (LoadingAnimationView) rootView.findViewById(R.id.loading_animation_view);
        TextView titleText = (TextView) rootView.findViewById(R.id.title_text);
        ImageView closeButton = (ImageView) rootView.findViewById(R.id.button_close);
        ImageView pauseIndicator = (ImageView) rootView.findViewById(R.id.pause_indicator);
        View bgScrim = rootView.findViewById(R.id.background_scrim);
        LinearLayout sectionsContainer = (LinearLayout) rootView.findViewById(R.id.sections_container);
        NestedScrollView sectionsScrollView = (NestedScrollView) rootView.findViewById(R.id.sections_scroll_view);
        ImageView expandIndicator = (ImageView) rootView.findViewById(R.id.expand_indicator);
        Button tryItOutButton = (Button) rootView.findViewById(R.id.button_primary);
        Slider progressSlider = (Slider) rootView.findViewById(R.id.player_progress);
        Context context = rootView.getContext();
        this.collectScope = LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner());
        // Window insets are routed to the two guidelines, which bound the video's content area.
        GuidelineInsetsListener insetsApplier = new GuidelineInsetsListener(guidelineStart, guidelineEnd, 0);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsApplier);
        VideoConfig dataSource = (VideoConfig) ((Lazy) this.videoConfigLazy).getValue();
        DataSourceConfig videoProperties = (DataSourceConfig) ((Lazy) this.dataSourceLazy).getValue();
        DataSourceRef mediaSourceFactory = videoProperties.dataSourceRef;
        // The DASH factory reads segments through the data source reference from the lazily
        // created config.
        DashMediaSource.Factory mediaSource = new DashMediaSource.Factory(mediaSourceFactory);
        String urlSource = this.videoUrl;
        // The player follows the view's lifecycle, which exists once the view is created.
        LifecycleOwner playerManager = getViewLifecycleOwner();
        Lifecycle glEnv = playerManager.getLifecycle();
        // The player is bound to the view lifecycle and to collectScope, and takes three values
        // from the lazily created video config.
        this.player = new MediaPlaybackController(mediaSource, urlSource, surfaceView, glEnv, this.collectScope, null, true, true, dataSource.configA, dataSource.configB, dataSource.configC);
        // Taps on the video get the same scrim, scroll view and indicator that the section list's
        // gesture handling uses.
        surfaceView.setOnClickListener(new WallpaperClickListener(this, rootView, bgScrim, sectionsScrollView, expandIndicator, 0));
        // Black gradients: 60% alpha at the top, 80% alpha at the bottom
        int bottomAlpha = 255;
        float maxAlpha = 255;
        // 0.6 × 255 truncates to 153, within 0–255, so the clamp leaves it unchanged. Shifted by
        // 24 bits, this gives an opaque-free black with alpha 153 for the top gradient at −90
        // degrees.
        int topAlpha = (int) (0.6f * maxAlpha);
        if (topAlpha < 0) {
            topAlpha = 0;
        } else if (topAlpha > 255) {
            topAlpha = 255;
        }
        topScrim.setBackground(GradientUtils.fromColorAndDirection(topAlpha << 24, -90.0f));
        // 0.8 × 255 truncates to 204. bottomAlpha keeps its initial 255 only when the scaled value
        // exceeds 255.
        int scaledAlpha = (int) (maxAlpha * 0.8f);
        if (scaledAlpha < 0) {
            bottomAlpha = 0;
        } else if (scaledAlpha <= 255) {
            bottomAlpha = scaledAlpha;
        }
        bottomScrim.setBackground(GradientUtils.fromColorAndDirection(bottomAlpha << 24, 90.0f));
        titleText.setText(this.titleRes);
        closeButton.setOnClickListener(new ButtonClickListener(4, this));
        LayoutInflater inflater = LayoutInflater.from(context);
        ArrayList sectionsList = this.sections;
        int sectionCount = sectionsList.size();
        int start = 0;
        // One row per section is inflated without attaching to the container and then added, so
        // the rows follow the list's order.
        while (start < sectionCount) {
            Object section = sectionsList.get(start);
            start++;
            ChangelogSection item = (ChangelogSection) section;
            View inflatedRow = inflater.inflate(R.layout.item_changelog_section, sectionsContainer, false);
            ((TextView) inflatedRow.findViewById(R.id.section_title)).setText(item.title);
            ((TextView) inflatedRow.findViewById(R.id.section_message)).setText(item.message);
            sectionsContainer.addView(inflatedRow);
        }
        // Touches on the scroll view go to a GestureDetector built on ToggleOnTapListener, with
        // the same views that the surface click listener receives.
        GestureDetector detector = new GestureDetector(context,
                new ToggleOnTapListener(this, rootView, bgScrim, sectionsScrollView, expandIndicator));
        sectionsScrollView.setOnTouchListener(new TouchListener(0, detector, this));
        tryItOutButton.setOnClickListener(new PrimaryButtonClickListener(4, this, context));
        progressSlider.setLabelFormatter(new PlaybackLabelFormatter());
        SliderChangeListener sliderListener = new SliderChangeListener(this);
        progressSlider.addOnChangeListener(sliderListener);
        // Bind the player's flows to the views within collectScope
        Flow loadingFlow = FlowKt.onEach(this.player.videoState,
                new ImageWriteContinuation(this, loadingView, progressSlider, null, 0));
        FlowKt.launchIn(loadingFlow, this.collectScope);
        Flow playerFlow = FlowKt.onEach(this.player.flow,
                new MessagingAppTask(this, null, 25));
        FlowKt.launchIn(playerFlow, this.collectScope);
        Flow stateFlowTriad = this.player.idleState;
        Flow statePlayingTriad = this.player.bufferingState;
        ListenerAction pauseIndicatorCollector = new ListenerAction(pauseIndicator, null, 1);
        // The pause indicator is driven by the latest pair of idleState and bufferingState values.
        Flow unifiedFlows = FlowKt.combine(stateFlowTriad, statePlayingTriad, pauseIndicatorCollector);
        FlowKt.launchIn(unifiedFlows, this.collectScope);
        Flow progressFlow = FlowKt.onEach(this.player.progressState,
                new BackgroundTask(this, progressSlider, null, 0));
        FlowKt.launchIn(progressFlow, this.collectScope);
        // mapLatest cancels the running ThumbnailFadeJob block whenever bufferingState emits a new
        // value, so only the newest state finishes its overlay change.
        Flow mergedOverlayFlows = FlowKt.mapLatest(this.player.bufferingState,
                new ThumbnailFadeJob(titleText, closeButton, topScrim, null));
        FlowKt.launchIn(mergedOverlayFlows, this.collectScope);
        // transformLatest restarts RefreshLoop on each bufferingState emission, and whatever it
        // emits is fed to the slider through SliderProgressAction.
        Flow combinedFlows = FlowKt.transformLatest(this.player.bufferingState,
                new RefreshLoop(this, null));
        SliderProgressAction progressAction = new SliderProgressAction(progressSlider, null, 1);
        Flow sliderProgressFlow = FlowKt.onEach(combinedFlows, progressAction);
        FlowKt.launchIn(sliderProgressFlow, this.collectScope);
    }
}
