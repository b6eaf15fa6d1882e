/*
 * Shared base for several player-related objects: the integer kind picks what the untyped value
 * field holds, and methods cast value, or this, to the type they need. The no-argument constructor
 * stores kind 1 with a TimelineWindow, the PlayerWrapper constructor stores kind 6, and the other
 * two take kind and value from the caller. The playlist and seek methods cast this to
 * ExoPlayerImpl, check the application thread, update entries and shuffle order, send a numbered
 * message to the internal handler, and then report the new playback state through
 * notifyPlaybackInfoChanged. Other methods read value as a view entry, a list or a wrapper.
 */
package app.launcher;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.dash.DashMediaSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import androidx.media3.common.util.Util;
import java.util.Objects;

import b.ContextKeys;

public abstract class PlayerImplBase
    implements AnimatableValue, MarkerInterface, PlayerEvents
{

    /**
     * Selects the variant; toString only gives its own output for kind 0.
     */
    public final int kind;
    /**
     * Its real type depends on the constructor or caller: a TimelineWindow, a PlayerWrapper, an
     * ItemEntry or a List; a mismatched type throws ClassCastException at the cast in the method
     * that reads it.
     */
    public Object value;

    public PlayerImplBase()
    {
        kind = 1;
        value = new TimelineWindow();
    }

    /**
     * value stays null here, so any method that reads value throws until it is assigned.
     */
    public PlayerImplBase(int kind)
    {
        this.kind = kind;
    }

    public PlayerImplBase(int kind, Object value)
    {
        this.kind = kind;
        this.value = value;
    }

    public PlayerImplBase(PlayerWrapper playerWrapper)
    {
        kind = 6;
        // Fails with NullPointerException on a null wrapper, so release can later dereference
        // value directly.
        Objects.requireNonNull(playerWrapper);
        value = playerWrapper;
    }

    /**
     * Replaces the whole playlist: builds one MediaPeriodHolder per item from the player's DASH
     * factory settings, removes every existing entry along with its shuffle indices, inserts the
     * new entries at 0..n-1, resolves the first window and playback state, sends message 17 to the
     * internal handler and notifies listeners.
     */
    public void setMediaSourcesInternal(MediaSourceInfo mediaSourceInfo) {
        MediaItemList items = ListUtil.toItemList(mediaSourceInfo);
        ExoPlayerImpl player = (ExoPlayerImpl) this;

        player.verifyApplicationThread();
        ArrayList mediaSources = new ArrayList<>();
        for (int i = 0; i < items.size; i++) {
            MediaSourceInfo mediaSource = (MediaSourceInfo) items.get(i);
            DashMediaSource.Factory mediaSourceFactory = player.mediaSourceFactory;
            // These getClass calls act only as null checks; a null factory or holder throws
            // NullPointerException here.
            mediaSourceFactory.getClass();
            mediaSource.holder.getClass();
            MediaSourceBuilder mediaSourceBuilder = new MediaSourceBuilder();
            List streamKeys = mediaSource.holder.items;
            // The builder is wrapped with the stream keys only when the item has some; an empty
            // list keeps the plain builder.
            ManifestParser mediaSourceWithTag = !streamKeys.isEmpty()
                    ? new TaggedHolder(5, mediaSourceBuilder, streamKeys)
                    : mediaSourceBuilder;
            DashManifest dashManifest = mediaSourceFactory.manifestDataSourceFactory;
            StreamSource stream = mediaSourceFactory.chunkSourceFactory;
            ManifestFetcher manifestFetcher = mediaSourceFactory.compositeSequenceableLoaderFactory;

            mediaSourceFactory.drmSessionManagerProvider.getClass();
            mediaSource.holder.getClass();

            mediaSource.holder.getClass();

            SuspendRunner loadErrorHandlingPolicy =
                mediaSourceFactory.loadErrorHandlingPolicy;
            long livePresentationDelayMs = mediaSourceFactory.fallbackTargetLiveOffsetMs;
            long targetOffsetMs =
                mediaSourceFactory.minLiveStartPositionUs;

            MediaPeriodHolder holder = new MediaPeriodHolder(mediaSource, dashManifest, mediaSourceWithTag, stream, manifestFetcher, loadErrorHandlingPolicy, livePresentationDelayMs, targetOffsetMs);
            mediaSources.add(holder);
        }
        player.verifyApplicationThread();
        player.updatePlaybackInfo(player.playbackInfo);
        player.updateAvailableCommands();
        // Incremented once per playlist change, just as seekTo does before sending its own
        // message.
        player.pendingOperationAcks++;
        List<PlaylistEntryHolder> entryHolders = player.playlistEntries;
        // An empty playlist skips this block, leaving the shuffle order as it was.
        if (!entryHolders.isEmpty()) {
            int removedCount = entryHolders.size();
            // Removing from the end keeps the remaining indices stable while the loop runs; every
            // entry goes, so removedCount equals the old size.
            for (int index = removedCount - 1; index >= 0; index--) {
                entryHolders.remove(index);
            }
            // Drop the removed indices from the shuffle order and shift the remaining ones down.
            ShuffleOrder shuffleOrder = player.shuffleOrder;
            int[] indices = shuffleOrder.indices;
            // Room for only the indices left after dropping removedCount of them.
            int[] array = new int[indices.length - removedCount];

            int skipped = 0;
            if (indices.length > 0) {
                for (int position = 0; position < indices.length; position++) {
                    int shuffled = indices[position];
                    // Indices below removedCount belong to removed entries and are dropped; later
                    // ones move left by skipped and drop by removedCount. Example: indices [1,0,2]
                    // with removedCount 2 skip positions 0 and 1, and value 2 lands at position 0
                    // as 0.
                    if (shuffled >= 0 && shuffled < removedCount) {
                        skipped++;
                    } else {
                        int target = position - skipped;
                        array[target] = (shuffled >= 0 ? shuffled - removedCount : shuffled);
                    }
                }
            }
            // The new generator is seeded from the old one, so its sequence follows from the
            // previous order's Random.
            long seed = shuffleOrder.random.nextLong();
            Random random = new Random(seed);
            player.shuffleOrder = new ShuffleOrder(array, random);
        }


        ArrayList playlistItems = new ArrayList<>();

        // After the clearing above, inserting at i puts the new entries at 0..n-1 in input order.
        for (int i = 0; i < mediaSources.size(); i++) {

            PlaylistItem playlistItem = new PlaylistItem((MediaPeriodHolderItem) mediaSources.get(i), player.useLazyPreparation);
            playlistItems.add(playlistItem);
            Object uid = playlistItem.value;
            SeekInfo seekInfo = playlistItem.random;
            PlaylistEntryHolder playlistEntryHolder = new PlaylistEntryHolder(uid, seekInfo);

            entryHolders.add(i, playlistEntryHolder);
        }
        // Extends the shuffle order by the number of inserted items so it covers each new entry.
        player.shuffleOrder = player.shuffleOrder.cloneAndInsert(playlistItems.size());
        ShuffleOrder shuffleOrder = player.shuffleOrder;
        PositionResolver positionResolver = new PositionResolver(entryHolders, shuffleOrder);
        boolean empty = positionResolver.isEmpty();
        int windowCount = positionResolver.windowIndex;
        // A non-empty resolver whose windowIndex is -1 or lower is rejected with
        // IllegalSeekPositionException.
        if (!empty && -1 >= windowCount) {
            throw new IllegalSeekPositionException();
        }
        int firstWindowIndex = positionResolver.getFirstWindowIndex(false);
        // -9223372036854775807L equals Long.MIN_VALUE + 1, media3's C.TIME_UNSET, so no start
        // position is requested.
        PlaybackState playbackState = player.resolvePlaybackInfo(player.playbackInfo, positionResolver,
                player.resolvePeriodPosition(positionResolver, firstWindowIndex, -9223372036854775807L));
        int state = playbackState.state;

        // State 1 and a missing first window (-1) leave the state as is; otherwise it becomes 2
        // when the first window lies inside a non-empty resolver, else 4. Example: first window 0
        // with windowIndex 3 gives 2.
        if (firstWindowIndex != -1 && state != 1) {
            if (!positionResolver.isEmpty() && firstWindowIndex < windowCount) {
                state = 2;
            } else {
                state = 4;
            }
        }
        PlaybackState newPlaybackState = ExoPlayerImpl.withPlaybackState(playbackState, state);
        long startPositionUs = Util.msToUs(-9223372036854775807L);
        ShuffleOrder currentShuffleOrder = player.shuffleOrder;
        TimelineChange timelineChange = new TimelineChange(playlistItems, currentShuffleOrder, firstWindowIndex, startPositionUs);
        // Message 17 carries the new items, shuffle order, first window and start position to the
        // internal handler.
        player.internalHandler.handler.sendMessage(17, timelineChange).send();
        boolean positionDiscontinuity;

        PlaybackState currentPlaybackInfo = player.playbackInfo;
        // A discontinuity is flagged only when the period uid changes and the previous timeline
        // was not empty.
        if (!(currentPlaybackInfo.periodId.uid.equals(newPlaybackState.periodId.uid)) && !currentPlaybackInfo.timeline.isEmpty()) {
            positionDiscontinuity = true;
        } else {
            positionDiscontinuity = false;
        }
        int discontinuityReason = player.getDiscontinuityReason(newPlaybackState);
        // seekTo calls this with 1 instead of 4 and its earlier window index instead of -1.
        player.notifyPlaybackInfoChanged(newPlaybackState, 0, positionDiscontinuity, 4, discontinuityReason, -1);
    }

    public abstract void prepareInternal();

    public Playlist normalize(Playlist playlist)
    {
        return playlist;
    }

    /**
     * Maps the entry's view to a code: GONE is 3, VISIBLE is 2, INVISIBLE is 4, and alpha 0 while
     * VISIBLE also counts as 4; a null view leaves 0. True when the code equals the entry's kind
     * or neither is 2, so kind 3 with an invisible view (4) passes, while kind 2 with a gone view
     * fails.
     */
    public boolean isViewStateReady()
    {
        ItemEntry value = (ItemEntry)this.value;

        View view = value.holder.view;
        int vis = 0;
        if (view != null) {
            if (view.getAlpha() == 0f && view.getVisibility() == 0) {
                vis = 4;
            }
            else {
                int visibility = view.getVisibility();
                switch (visibility) {
                    case View.GONE:
                        vis = 3;
                        break;
                    case View.INVISIBLE:
                        vis = 4;
                        break;
                    case View.VISIBLE:
                        vis = 2;
                        break;
                    default:
                        // Any visibility other than the three View constants throws, with its
                        // number in the message.
                        throw new IllegalArgumentException(
                            DialogSheetUtils.appendInt(
                                "Unknown visibility ", visibility));
                }
            }
        }

        return vis == value.kind ||
            vis != 2 && value.kind != 2;
    }

    public abstract WindowInsetsCompat prepareTimeline(WindowInsetsCompat windowInsets, List infoList);

    public abstract int getRepeatModeValue();

    public abstract Rect getSurfaceBounds(PlayerImplBase playerImplBase, Rect rect);

    /**
     * Returns the unset constant for an empty timeline; otherwise the current window's period
     * position, found with value as the TimelineWindow the no-argument constructor stores,
     * converted from microseconds to milliseconds.
     */
    public long getCurrentPositionMs()
    {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        Timeline timeline = player.getCurrentTimeline();

        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        }
        return Util.usToMs(timeline.getPeriodPosition(
            player.getCurrentWindowIndex(), (TimelineWindow) value, 0L).positionUs);
    }

    public abstract void setShuffleOrder(ShuffleSequence shuffleOrder);

    public abstract String getDebugString();

    public abstract int getWindowIndex();

    @Override
    public List getMediaItems()
    {
        return (List) this.value;
    }

    /**
     * True only in state 3 with playWhenReady set and suppression reason 0; each field read
     * follows its own thread check.
     */
    public boolean isPlayingNow()
    {
        ExoPlayerImpl player = (ExoPlayerImpl)this;
        player.verifyApplicationThread();

        boolean playing;
        if (player.playbackInfo.state == 3) {
            player.verifyApplicationThread();
            if (player.playbackInfo.playWhenReady) {
                player.verifyApplicationThread();
                if (player.playbackInfo.playbackSuppressionReason == 0) {
                    playing = true;
                } else {
                    playing = false;
                }
            } else {
                playing = false;
            }
        } else {
            playing = false;
        }

        return playing;
    }

    public boolean getMediaItemAt(int index)
    {
        ExoPlayerImpl player = (ExoPlayerImpl)this;
        player.verifyApplicationThread();
        // Returns the boolean stored at index in the playlist holder's inner list, after the
        // thread check.
        return player.playlistHolder.items.items.get(index);
    }

    public abstract Rect getWindowBounds(int i, Rect rect);

    public void release()
    {
        // value must be a PlayerWrapper, as the kind 6 constructor stores; the handle goes through
        // checkArgument before release is called.
        PlayerHandle handle = ((PlayerWrapper)this.value).release;
        PlayerWrapper.checkArgument(handle);
        handle.release();
    }

    /**
     * Ignores a window index of -1 or one past the end of a non-empty timeline; otherwise it may
     * send event 24, counts a pending operation, and either re-posts the unchanged state while an
     * ad plays or sends message 3 with the new position and notifies listeners.
     */
    public void seekTo(long positionMs) {
        ExoPlayerImpl player = (ExoPlayerImpl) this;
        int windowIndex = player.getCurrentWindowIndex();
        player.verifyApplicationThread();
        if (windowIndex != -1) {
            DateTextFormatter.checkArgument(windowIndex >= 0);
            Timeline timeline = player.playbackInfo.timeline;
            // An empty timeline accepts any non-negative index.
            if (timeline.isEmpty() || windowIndex < timeline.getWindowCount()) {
                EventDispatcher2 eventDispatcher = player.eventDispatcher;
                // isBusy is set right after the message is created, so event 24 is sent only while
                // the flag is false.
                if (!eventDispatcher.isBusy) {
                    HandlerMessage createMessage = eventDispatcher.createMessage();
                    eventDispatcher.isBusy = true;
                    eventDispatcher.sendEvent(createMessage, -1, new ActionTask(24));
                }
                player.pendingOperationAcks++;
                if (player.isPlayingAd()) {
                    ContextKeys.logInfo("seekTo ignored because an ad is playing");
                    // During an ad the seek still yields a delivery on the application handler,
                    // carrying the unchanged playback info with source 1.
                    SeekCommand seekCommand = new SeekCommand(player.playbackInfo);
                    seekCommand.setSource(1);
                    ExoPlayerImpl internalPlayer = player.playerWrapper.player;
                    internalPlayer.applicationHandler.post(new PlaybackInfoDelivery(internalPlayer, seekCommand));
                } else {
                    PlaybackState playbackInfo = player.playbackInfo;
                    int state = playbackInfo.state;
                    // State 3, or 4 with a non-empty timeline, becomes 2 before the new position
                    // is resolved.
                    if (state == 3 || (state == 4 && !timeline.isEmpty())) {
                        playbackInfo = player.playbackInfo.withState(2);
                    }
                    // Read before resolving, so the notification carries the window index from
                    // before the seek.
                    int currentWindowIndex = player.getCurrentWindowIndex();
                    PlaybackState resolvePlaybackInfo = player.resolvePlaybackInfo(playbackInfo, timeline, player.resolvePeriodPosition(timeline, windowIndex, positionMs));
                    long msToUs = Util.msToUs(positionMs);
                    PositionChange positionChange = new PositionChange(timeline, windowIndex, msToUs);
                    player.internalHandler.handler.sendMessage(3, positionChange).send();
                    player.notifyPlaybackInfoChanged(resolvePlaybackInfo, 0, true, 1, player.getDiscontinuityReason(resolvePlaybackInfo), currentWindowIndex);
                }
            }
        }
    }

    public abstract void stop();

    @Override
    public Context getContext() {
        throw null;
    }

    @Override
    public SuspendRunner getPlayerInfo() {
        throw null;
    }

    @Override
    public PlayerHandle getPlaybackInfo() {
        throw null;
    }

    @Override
    public Looper2 getLooper() {
        throw null;
    }

    @Override
    public AudioAttributesHolder getAudioAttributes() {
        throw null;
    }

    @Override
    public boolean isTimelineEmpty()
    {
        // True for an empty list, or for a single element whose getAudioAttributes returns true;
        // two or more elements give false.
        List<?> value = (List<?>) this.value;

        return value.isEmpty() ||
            value.size() == 1 &&
            ((KeyframeInfo) value.get(0)).getAudioAttributes();
    }

    @Override
    public String toString() {
        // Kind 0 prints "values=" followed by the list, or an empty string for an empty list;
        // other kinds fall back to Object.toString.
        switch (kind) {
            case 0:
            {
                StringBuilder sb = new StringBuilder();
                List<?> val = (List<?>) this.value;
                if (!val.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(val.toArray()));
                }
                return sb.toString();
            }
        }

        return super.toString();
    }
}
