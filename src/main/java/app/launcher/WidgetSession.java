package app.launcher;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import dralalio.launcher.notification.NotificationListener;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * The home list's media card for one media session: it follows the session's playback state and
 * the theme palette, and redraws itself when either changes.
 */
public final class WidgetSession extends ViewType implements HomeItem, ThemeListener {
    public static final int VIEW_TYPE = 31;

    public final MediaPlayerInfo info;
    public final MediaSession.Token host;
    public final HomeFragment section;
    public final HostState hostState;
    public final Object[] actions;
    /** The session's controller; callback is registered on it while the card is shown. */
    public final MediaController stateFlow;
    public final MediaController.Callback callback;
    public final Object palette;
    public final CoroutineScope scope;
    /** The playback state, as PlaybackState's STATE_ values. */
    public int mode;
    public Job job;
    public final HomeRank rank = new HomeRank(HomeRank.SLOT_MEDIA, 0);

    public WidgetSession(MediaPlayerInfo info, HomeFragment section, HostState hostState, Object first, Object second,
            Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        super(VIEW_TYPE);
        this.info = info;
        this.host = info.id;
        this.section = section;
        this.hostState = hostState;
        this.actions = new Object[] {first, second, third, fourth, fifth, sixth, seventh};
        this.stateFlow = info.controller;
        this.mode = info.state;
        this.palette = section.homeController.themeManager;
        // The card's jobs redraw it (refresh): the home's scope on the main thread, which alone may touch the home's views.
        this.scope = kotlinx.coroutines.CoroutineScopeKt.plus(section.host, kotlinx.coroutines.Dispatchers.getMain());
        this.callback = new MediaController.Callback() {
            @Override
            public void onPlaybackStateChanged(PlaybackState state) {
                mode = state != null ? state.getState() : PlaybackState.STATE_NONE;
                refresh();
            }

            @Override
            public void onMetadataChanged(MediaMetadata metadata) {
                refresh();
            }

            /** The player went away (its session destroyed): the card goes. */
            @Override
            public void onSessionDestroyed() {
                // nor is it the listener's player any more (turning the card off and on showed it again)
                NotificationListener listener = NotificationListener.current();
                if (listener != null && listener.mediaState.activePlayer != null && host.equals(listener.mediaState.activePlayer.id)) listener.mediaState.activePlayer = null;
                section.updateMediaPlayer(null);
            }
        };
        stateFlow.registerCallback(callback);
    }

    /** Redraws the card in place. */
    public final void refresh() {
        section.applyItemChange(this, 1);
        // The same card stays in its place, which the change alone does not redraw.
        int index = section.items2.indexOf(this);
        if (index >= 0 && section.isSameHost() && hostState.adapter != null) {
            hostState.adapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onDarkThemeChanged() {
        refresh();
    }

    @Override
    public void onWallpaperChanged(int wallpaperId, boolean changed) {
    }

    @Override
    public void onThemePaletteChanged() {
        refresh();
    }

    /**
     * Names the card after the playing media, for accessibility; a media tile shows its title,
     * subtitle and artwork, and its button pauses while the media plays, else plays.
     */
    @Override
    public void onBind(BaseViewHolder holder) {
        MediaMetadata metadata = stateFlow.getMetadata();
        CharSequence title = metadata != null ? metadata.getDescription().getTitle() : null;
        holder.itemView.setContentDescription(title);
        holder.itemView.setActivated(mode == PlaybackState.STATE_PLAYING);
        if (holder instanceof MediaTileViewHolder) {
            MediaTileViewHolder tile = (MediaTileViewHolder) holder;
            // An unchanged title is left as it is (SwapTextAnimation skips repeated binds with unchanged text): setting it again restarts its scrolling.
            if (!android.text.TextUtils.equals(tile.titleView.getText(), title)) tile.titleView.setText(title);
            tile.contentTextView.setText(metadata != null ? metadata.getDescription().getSubtitle() : null);
            tile.playButton.setImageDrawable(mode == PlaybackState.STATE_PLAYING ? tile.pauseDrawable : tile.playDrawable);
            android.graphics.Bitmap artwork = metadata != null ? metadata.getDescription().getIconBitmap() : null;
            if (artwork != null) {
                tile.imageView.setImageBitmap(artwork);
            } else {
                // A song without artwork shows the tile's own artwork, not the last song's.
                tile.imageView.setImageDrawable(new MediaArtwork(tile.context));
            }
        }
    }

    /** The tile's buttons: play or pause, previous, next; elsewhere a tap opens the player's app. */
    @Override
    public void onClick(SelectionState selectionState, BaseViewHolder holder, android.view.View view) {
        MediaController.TransportControls controls = stateFlow.getTransportControls();
        int id = view.getId();
        if (id == dralalio.launcher.R.id.action_play) {
            if (mode == PlaybackState.STATE_PLAYING) {
                controls.pause();
            } else {
                controls.play();
            }
        } else if (id == dralalio.launcher.R.id.action_skip_previous) {
            controls.skipToPrevious();
        } else if (id == dralalio.launcher.R.id.action_skip_next) {
            controls.skipToNext();
        } else if (stateFlow.getSessionActivity() != null) {
            try {
                stateFlow.getSessionActivity().send();
            } catch (android.app.PendingIntent.CanceledException e) {
                // The player's app is gone.
            }
        }
    }

    /** Another player's card (another session) is not the same: it is drawn anew. */
    @Override
    public boolean isSameType(ViewType other) {
        return super.isSameType(other) && other instanceof WidgetSession && host.equals(((WidgetSession) other).host);
    }

    @Override
    public int getSpanCount() {
        return 12;
    }

    @Override
    public Rank getRank() {
        return rank;
    }
}
