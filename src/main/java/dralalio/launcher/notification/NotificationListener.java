package dralalio.launcher.notification;

import android.app.Notification;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.launcher.NotificationInfo;
import app.launcher.NotificationItem;

import app.launcher.NotificationBatcher;

import android.content.SharedPreferences;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import java.util.ArrayList;
import kotlin.LazyKt;
import org.koin.java.KoinJavaComponent;

/**
 * The app's notification listener. While the system keeps it connected, current() returns it, so
 * the home screen can read, snooze and cancel notifications through it.
 */
public class NotificationListener extends NotificationListenerService
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final Companion Companion = new Companion();
    private static volatile NotificationListener connected;
    public NotificationBatcher batcher;
    public final app.launcher.MediaSessionTracker mediaSessionTracker = new app.launcher.MediaSessionTracker(this);
    /** The notifications the listener holds, by package and user. */
    public final app.launcher.EntryRegistry holder = new app.launcher.EntryRegistry();
    /** The media state the listener follows: the player shown on the home screen. */
    public final app.launcher.ListenerState mediaState = new app.launcher.ListenerState();

    public static NotificationListener current() {
        return connected;
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        connected = this;
        // The apps' dots follow the held notifications.
        holder.listener = KoinJavaComponent.getOrNull(app.launcher.TipsState.class);
        // The notifications already showing are held first, so a batcher made now sees them.
        holder.clear();
        StatusBarNotification[] active = getActiveNotifications();
        RankingMap rankingMap = getCurrentRanking();
        app.launcher.MediaPlayerInfo player = null;
        if (active != null) {
            // the system lists them by rank (newest first among equals): held oldest first, as posts arrive
            java.util.Arrays.sort(active, java.util.Comparator.comparingLong(StatusBarNotification::getPostTime));
            for (StatusBarNotification sbn : active) {
                // ranked as the system ranks it (its importance: an important one is not batched as silent)
                Ranking ranking = new Ranking();
                if (rankingMap != null) {
                    rankingMap.getRanking(sbn.getKey(), ranking);
                }
                NotificationItem item = new NotificationItem(this, sbn, new NotificationInfo(sbn, ranking), 0x10);
                hold(item);
                // a player's: one with a session (a custom view or a transport category alone has none); one that plays comes first, as posts do
                app.launcher.MediaPlayerInfo posted = item.extras.getParcelable(android.app.Notification.EXTRA_MEDIA_SESSION) != null ? playerOf(sbn) : null;
                if (posted != null && (player == null || new app.launcher.SortComparator(2, new app.launcher.MediaControllerTracker()).compare(posted.controller, player.controller) <= 0)) {
                    player = posted;
                }
            }
        }
        // A player already posted (music playing at a start, or when access is granted) takes the card: the newest that plays.
        if (player != null) {
            showPlayer(player);
        }
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        preferences.registerOnSharedPreferenceChangeListener(this);
        updateBatcher(preferences);
    }

    @Override
    public void onListenerDisconnected() {
        if (connected == this) {
            connected = null;
        }
        // Without access no notification is known: the apps' dots go, and so does the player's card.
        holder.clear();
        showPlayer(null);
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        // nor batched: the batcher stops as when batching is switched off, and its summary goes
        updateBatcher(preferences);
        super.onListenerDisconnected();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if ("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED".equals(key)) {
            updateBatcher(preferences);
        }
    }

    /**
     * Runs a batcher while batching is switched on (NOTIFICATION_BATCHING_ENABLED) and the remote
     * setting allow_notification_summary does not turn summaries off, while connected; stops it otherwise.
     */
    private void updateBatcher(SharedPreferences preferences) {
        boolean enabled = connected == this && preferences.getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false)
                && !Boolean.FALSE.equals(((app.launcher.SettingsStore) KoinJavaComponent.get(app.launcher.SettingsStore.class)).get("allow_notification_summary"));
        if (enabled && batcher == null) {
            android.content.Context context = getApplicationContext();
            batcher = new NotificationBatcher(this, app.launcher.AppFlags.dailyBatching, preferences,
                    KoinJavaComponent.get(app.launcher.ApplicationScope.class),
                    // the home screen's stored state (its batched-notifications group), bound as its PreferenceStore
                    (app.launcher.AppSettings2) KoinJavaComponent.get(app.launcher.PreferenceStore.class),
                    KoinJavaComponent.get(app.launcher.DispatchContext.class),
                    KoinJavaComponent.get(app.launcher.DateTimeFormatterKey.class),
                    ((dralalio.launcher.savesystem.Database) KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class)).getSaveSlotDao(),
                    KoinJavaComponent.get(app.launcher.OnboardingQueue.class),
                    KoinJavaComponent.get(app.launcher.CollectorHost.class),
                    context, new app.launcher.BatchJob(),
                    new app.launcher.ChannelHolder(LazyKt.lazy(() -> new app.launcher.LauncherNotifications(context))));
        } else if (!enabled && batcher != null) {
            batcher.onBatchingToggled(false);
            // its summary goes with it (its batch job ends at its next batch time)
            batcher.cancelSummary();
            batcher = null;
        }
    }

    /**
     * A posted notification: the batcher takes it when it batches it; otherwise it is held under
     * its package and user (its app's dot and preview read them there), and a media notification
     * makes its session the home screen's player.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        Ranking ranking = new Ranking();
        if (rankingMap != null) {
            rankingMap.getRanking(sbn.getKey(), ranking);
        }
        NotificationItem item = new NotificationItem(this, sbn, new NotificationInfo(sbn, ranking), 0x10);
        if (batcher != null && batcher.onNotificationPosted(item)) {
            return;
        }
        hold(item);
        // one without a session (a custom view, a transport category) has no player: the shown one stays
        app.launcher.MediaPlayerInfo player = NotificationItem.isMediaNotification(item) ? playerOf(sbn) : null;
        app.launcher.MediaPlayerInfo shown = mediaState.activePlayer;
        // a player that plays comes before one that does not (SortComparator 2): a paused one leaves it the card
        if (player != null && (shown == null || shown.id.equals(player.id)
                || new app.launcher.SortComparator(2, new app.launcher.MediaControllerTracker()).compare(player.controller, shown.controller) <= 0)) {
            showPlayer(player);
        }
    }

    /** The player of a media notification's session, or null without a session. */
    private app.launcher.MediaPlayerInfo playerOf(StatusBarNotification sbn) {
        MediaSession.Token token = sbn.getNotification().extras.getParcelable(android.app.Notification.EXTRA_MEDIA_SESSION);
        if (token == null) {
            return null;
        }
        MediaController controller = new MediaController(this, token);
        PlaybackState playback = controller.getPlaybackState();
        return new app.launcher.MediaPlayerInfo(controller, playback != null ? playback.getState() : PlaybackState.STATE_NONE);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        app.launcher.EntryItem entry = holder.getEntry(new app.launcher.PackageUser(sbn.getPackageName(), sbn.getUser()));
        if (entry == null) {
            return;
        }
        ArrayList items = entry.items;
        for (int i = items.size() - 1; i >= 0; i--) {
            NotificationItem held = (NotificationItem) items.get(i);
            if (held.statusBarNotification.getKey().equals(sbn.getKey())) {
                items.remove(i);
                entry.notifyChanged();
                MediaController player = mediaState.activePlayer != null ? mediaState.activePlayer.controller : null;
                // (none shown: its player's session ended first) another still posted takes the card as well
                if (NotificationItem.isMediaNotification(held) && (player == null
                        || player.getSessionToken().equals(sbn.getNotification().extras.getParcelable(android.app.Notification.EXTRA_MEDIA_SESSION)))) {
                    // another player still posted (the newest held with a session, one that plays first: SortComparator 2) takes the card, else none
                    NotificationItem next = null;
                    java.util.Comparator<NotificationItem> order = java.util.Comparator.comparing((NotificationItem n) -> playerOf(n.statusBarNotification).controller,
                            (java.util.Comparator<MediaController>) new app.launcher.SortComparator(2, new app.launcher.MediaControllerTracker())).thenComparingLong(n -> -n.statusBarNotification.getPostTime());
                    for (Object other : holder.entries.values()) {
                        for (Object o : ((app.launcher.EntryItem) other).items) {
                            NotificationItem n = (NotificationItem) o;
                            if (n.extras.getParcelable(android.app.Notification.EXTRA_MEDIA_SESSION) != null && (next == null || order.compare(n, next) <= 0)) {
                                next = n;
                            }
                        }
                    }
                    showPlayer(next != null ? playerOf(next.statusBarNotification) : null);
                }
            }
        }
    }

    /**
     * Holds the item under its package and user, in place of an earlier post with the same key. Live
     * notifications are made with mask 0x10 (not user-initiated batch entries), so a dismiss cancels
     * them through this listener; the batcher makes its own entries.
     */
    private void hold(NotificationItem item) {
        app.launcher.PackageUser key = item.notificationKey;
        app.launcher.EntryItem entry = holder.getEntry(key);
        if (entry == null) {
            entry = new app.launcher.EntryItem(holder, key);
            holder.entries.put(key, entry);
        }
        ArrayList items = entry.items;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (((NotificationItem) items.get(i)).statusBarNotification.getKey().equals(item.statusBarNotification.getKey())) {
                items.remove(i);
            }
        }
        items.add(item);
        entry.notifyChanged();
        markBatched(item.statusBarNotification.getKey(), false);
    }

    /** The player the home screen shows (null: none), told to the home screen made at start. */
    private void showPlayer(app.launcher.MediaPlayerInfo player) {
        mediaState.activePlayer = player;
        app.launcher.HostState host = KoinJavaComponent.getOrNull(app.launcher.HostState.class);
        if (host != null && host.homeFragment != null) {
            host.homeFragment.updateMediaPlayer(player);
        }
    }

    @Override
    public void onDestroy() {
        if (connected == this) {
            connected = null;
        }
        super.onDestroy();
    }

    /**
     * The summary of the item's group among the active notifications, or null; also null while
     * another notification of the group is active (cancelling a summary cancels its whole group).
     */
    public NotificationItem findItem(NotificationItem item) {
        String group = item.notification.getGroup();
        StatusBarNotification[] active = getActiveNotifications();
        if (group == null || active == null) {
            return null;
        }
        for (StatusBarNotification sbn : active) {
            if ((sbn.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) == 0 && group.equals(sbn.getNotification().getGroup())
                    && sbn.getPackageName().equals(item.statusBarNotification.getPackageName()) && !sbn.getKey().equals(item.statusBarNotification.getKey())) {
                return null;
            }
        }
        for (StatusBarNotification sbn : active) {
            Notification notification = sbn.getNotification();
            if ((notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0
                    && group.equals(notification.getGroup())
                    && sbn.getPackageName().equals(item.statusBarNotification.getPackageName())) {
                return new NotificationItem(this, sbn, new NotificationInfo(sbn, new Ranking()), 0);
            }
        }
        return null;
    }

    /**
     * Cancels the item's notification, recording why and when; the batcher's own reasons are
     * negative (-1 a nightly dismissal, -2 a regular one, -4 a batched notification).
     */
    public void cancelWithReason(int reason, NotificationItem item) {
        item.cancelReason = reason;
        item.cancelTime = System.currentTimeMillis();
        markBatched(item.statusBarNotification.getKey(), reason == -4);
        cancelNotification(item.statusBarNotification.getKey());
    }

    /** The keys of the notifications the batcher snoozed (-4) and has not dismissed nor seen shown since, kept across starts. */
    public java.util.Set<String> batchedKeys() {
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        return preferences.getStringSet("batched_notification_keys", java.util.Collections.emptySet());
    }

    private void markBatched(String key, boolean batched) {
        java.util.Set<String> keys = new java.util.HashSet<>(batchedKeys());
        if (batched ? keys.add(key) : keys.remove(key)) {
            SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
            preferences.edit().putStringSet("batched_notification_keys", keys).apply();
        }
    }

    /** A cancel that failed leaves the item standing, so its recorded reason and time are cleared. */
    public void reportCancelFailure(NotificationItem item, Object cause) {
        item.cancelReason = null;
        item.cancelTime = null;
        markBatched(item.statusBarNotification.getKey(), false);
    }

    public static final class Companion {
        public final NotificationListener current() {
            return connected;
        }
    }
}
