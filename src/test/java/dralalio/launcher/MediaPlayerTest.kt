package dralalio.launcher

import android.app.Notification
import android.content.Intent
import android.media.MediaMetadata
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.launcher.MediaTileViewHolder
import app.launcher.MediaPlayerInfo
import app.launcher.WidgetSession
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.media.session.MediaSession
import android.service.notification.StatusBarNotification
import android.content.ComponentName
import app.launcher.App
import app.launcher.GroupProvider
import app.launcher.HostState
import app.launcher.LaunchModeValues
import app.launcher.SettingsStore
import app.launcher.TermsMigrationManager
import android.provider.Settings
import dralalio.launcher.notification.NotificationListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Config
import android.media.session.PlaybackState
import android.media.session.MediaController

/** A playing app's media notification puts its session's player card on the home screen; its removal takes it off. */
@RunWith(RobolectricTestRunner::class)
// Native graphics: LauncherActivityInfo.getLabel (the list's names, which home's music apps take) keeps the apps' labels.
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class MediaPlayerTest {
    @Test
    fun aMediaNotificationShowsThePlayerCard() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val home = GlobalContext.get().get<HostState>().homeFragment
        val service = connectedListener()
        val listener = service.get()

        val session = MediaSession(app, "player")
        val notification = Notification.Builder(app, "media").setSmallIcon(android.R.drawable.ic_media_play)
            .setStyle(Notification.MediaStyle().setMediaSession(session.sessionToken)).build()
        val shadow = Shadow.extract<ShadowNotificationListenerService>(listener)
        val key = shadow.addActiveNotification("com.example.music", 1, notification)
        val sbn: StatusBarNotification = listener.activeNotifications.single { it.key == key }
        listener.onNotificationPosted(sbn, null)
        assertEquals(session.sessionToken, home.activeWidget.host)

        listener.onNotificationRemoved(sbn, null)
        assertNull(home.activeWidget)
        service.destroy()
    }

    @Test
    fun lockedTheMusicAppsDoNotShowForAConnectedDevice() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val section = GlobalContext.get().get<HostState>().homeFragment.mediaController
        val music = GlobalContext.get().get<GroupProvider>().mediaGroup
        music.apps.add(App(ComponentName("com.example.music", "com.example.music.Main"), "Music"))
        section.onDevicesChanged(music)
        // headphones connect
        section.setBluetoothConnected(true)
        // the music apps on a connected audio device are a pro feature: locked, none show
        assertEquals(emptyList<Any>(), section.getMediaDevices().toList())
    }

    /** Paid: a music app chosen from its menu shows when headphones connect, and the home list rebuilds with it. */
    @Test
    fun paidTheMusicAppChosenFromItsMenuShowsWhenHeadphonesConnect() {
        val app = RuntimeEnvironment.getApplication()
        mailChosenAsMusicApp()
        // headphones connect
        shadowOf(app.getSystemService(android.media.AudioManager::class.java)).addOutputDevice(
            org.robolectric.shadows.AudioDeviceInfoBuilder.newBuilder().setType(android.media.AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build(), true)
        val home = GlobalContext.get().get<HostState>().homeFragment
        home.rebuildItems(false)
        assertEquals(listOf("com.example.mail"), home.mediaController.getMediaDevices().map { it.componentKey.packageName })
    }

    /** Paid: a music app chosen from its menu is still one after a restart (a new process). */
    @Test
    fun aMusicAppChosenFromItsMenuIsKeptAfterARestart() {
        mailChosenAsMusicApp()
        org.koin.core.context.stopKoin()
        Host.startProviders(RuntimeEnvironment.getApplication())
        assertEquals(listOf("com.example.mail"), GlobalContext.get().get<GroupProvider>().mediaGroup.map { it.componentKey.packageName })
    }

    /** Paid (the test's own call), home up: Mail chosen as a music app from its menu (Add to category > Music apps). */
    private fun mailChosenAsMusicApp() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<app.launcher.ProManagerImpl>().isPro = true // the test's own call
        Apps.install(app, "com.example.mail", "Mail")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue((0 until list.childCount).mapNotNull { list.getChildAt(it) as? android.widget.TextView }.single { it.text.contains("mail", ignoreCase = true) }.performLongClick())
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick((0 until popup.menu.size()).map { popup.menu.getItem(it) }.single { it.title == "Add to category" })
        shadowOf(Looper.getMainLooper()).idle()
        ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Music apps")
    }

    /** Paid (the test's own call), a music app chosen, home up and headphones (or a device of [type]) plugged in: home and the device. */
    private fun paidHomeWithHeadphonesIn(type: Int = android.media.AudioDeviceInfo.TYPE_WIRED_HEADPHONES): Pair<HomeActivity, android.media.AudioDeviceInfo> {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<app.launcher.ProManagerImpl>().isPro = true // the test's own call
        val music = GlobalContext.get().get<GroupProvider>().mediaGroup
        music.apps.add(App(Apps.install(app, "com.example.music", "Music"), "Music"))
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        GlobalContext.get().get<HostState>().homeFragment.mediaController.onDevicesChanged(music)
        val headphones = org.robolectric.shadows.AudioDeviceInfoBuilder.newBuilder().setType(type).build()
        shadowOf(app.getSystemService(android.media.AudioManager::class.java)).addOutputDevice(headphones, true)
        return activity to headphones
    }

    /** Paid, a music app chosen, no nearby-devices access: home's tip asks for it; granted through its More, the tip goes (it never showed). */
    @Test
    fun theNearbyDevicesTipAsksForAccessAndGoesOnceGranted() {
        val app = RuntimeEnvironment.getApplication()
        val (activity, _) = paidHomeWithHeadphonesIn()
        val tip = app.getString(R.string.dialog_permission_required_nearby_devices_music)
        fun tips(): List<String> { shadowOf(Looper.getMainLooper()).idle(); return ScreenTaps.texts(activity.findViewById(R.id.recycler_view)) }
        assertTrue(tips().toString(), tip in tips())
        ScreenTaps.click(activity.findViewById(R.id.recycler_view), app.getString(R.string.button_more))
        Host.waitFor { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.BLUETOOTH_CONNECT), asked.requestedPermissions.toList())
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        Host.waitFor { tip !in tips() }
        assertFalse(tip in tips())
    }

    /** Paid: a chosen music app shows on home (before the favorites) while headphones are plugged in, goes when they are unplugged, and shows again for Bluetooth audio. */
    @Test
    fun paidTheChosenMusicAppShowsOnHomeWhileHeadphonesArePluggedIn() {
        val (activity, headphones) = paidHomeWithHeadphonesIn()
        assertEquals(listOf("Music"), favoritesShown(activity))
        val audio = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.media.AudioManager::class.java))
        audio.removeOutputDevice(headphones, true)
        assertEquals(emptyList<String>(), favoritesShown(activity))
        // Bluetooth audio connects: back
        audio.addOutputDevice(org.robolectric.shadows.AudioDeviceInfoBuilder.newBuilder().setType(android.media.AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build(), true)
        assertEquals(listOf("Music"), favoritesShown(activity))
    }

    /** Paid: Phone, Camera and Music (a chosen music app) the favorites; headphones in, Camera dragged above Phone: unplugged, Music is still last. */
    @Test
    fun aMusicAppAmongTheFavoritesKeepsItsPlaceWhenAnotherIsDraggedWhileHeadphonesAreIn() {
        val app = RuntimeEnvironment.getApplication()
        val phones = listOf("Phone", "Camera").map { Apps.install(app, "com.example.${it.lowercase()}", it) }
        val (activity, headphones) = paidHomeWithHeadphonesIn()
        val favorites = GlobalContext.get().get<app.launcher.FavoritesSourceImpl>()
        (phones + ComponentName("com.example.music", "com.example.music.Main")).forEach { favorites.add(it) }
        assertEquals(listOf("Music", "Phone", "Camera"), favoritesShown(activity))
        val row = activity.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(activity.homeListController.favoritesPosition)!!.itemView as RecyclerView
        val camera = row.findViewHolderForAdapterPosition(2)!!
        assertTrue(activity.homeListController.favoritesDragCallback.onMove(row, camera, row.findViewHolderForAdapterPosition(1)!!))
        activity.homeListController.favoritesDragCallback.clearView(row, camera)
        assertEquals(listOf("Music", "Camera", "Phone"), favoritesShown(activity))
        shadowOf(app.getSystemService(android.media.AudioManager::class.java)).removeOutputDevice(headphones, true)
        assertEquals(listOf("Camera", "Phone", "Music"), favoritesShown(activity))
    }

    /** A chosen music app uninstalled while headphones are plugged in: it leaves home. */
    @Test
    fun anUninstalledMusicAppLeavesHome() {
        val (activity, _) = paidHomeWithHeadphonesIn()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).removePackage("com.example.music")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:com.example.music")))
        assertEquals(emptyList<String>(), favoritesShown(activity))
    }

    /** A music app renamed (its item menu's Rename) while headphones are plugged in: home's music apps show its new name. */
    @Test
    fun aRenamedMusicAppShowsItsNewNameAmongTheMusicAppsOnHome() {
        val (activity, _) = paidHomeWithHeadphonesIn()
        assertEquals(listOf("Music"), favoritesShown(activity))
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val favorites = list.findViewHolderForAdapterPosition(activity.homeListController.favoritesPosition)!!.itemView as RecyclerView
        assertTrue(favorites.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick())
        val menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick((0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == "Rename Music" })
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<android.widget.EditText>(R.id.edit_text).setText("Tunes")
        ScreenTaps.click(sheet, activity.getString(R.string.button_okay))
        assertEquals(listOf("Tunes"), favoritesShown(activity))
    }

    /** Hearing aids switched off for the music apps while one is connected: the music apps leave home at once. */
    @Test
    fun theMusicAppsLeaveHomeAtOnceWhenHearingAidsAreSwitchedOff() {
        val (activity, _) = paidHomeWithHeadphonesIn(android.media.AudioDeviceInfo.TYPE_HEARING_AID)
        assertEquals(listOf("Music"), favoritesShown(activity))
        GlobalContext.get().get<android.content.SharedPreferences>().edit().putBoolean("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION", false).commit()
        assertEquals(emptyList<String>(), favoritesShown(activity))
    }

    /** Pro lost while headphones stay plugged in: the music apps (a Pro feature) leave home. */
    @Test
    fun theMusicAppsLeaveHomeWhenProIsLost() {
        val (activity, _) = paidHomeWithHeadphonesIn()
        GlobalContext.get().get<app.launcher.ProManagerImpl>().isPro = false // the test's own call
        assertEquals(emptyList<String>(), favoritesShown(activity))
    }

    /** Settings' flattened Features: Media controls switched on without notification access ask for it and store nothing. */
    @Test
    fun theFlattenedMediaControlsSwitchedOnWithoutAccessAskForIt() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        GlobalContext.get().get<SettingsStore>().put("use_flattened_feature_settings", true)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        val root = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java).setup().get().findViewById<android.view.View>(R.id.root_view)!!
        ScreenTaps.click(root, "Productivity")
        ScreenTaps.click(root, app.getString(R.string.pref_media_player_title_v2))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog != null && ScreenTaps.texts(dialog.window!!.decorView).any { it.startsWith(app.getString(R.string.notification_onboarding_message)) })
        assertTrue(GlobalContext.get().get<android.content.SharedPreferences>().getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true))
    }

    /** The labels the favorites' row of [activity]'s home list shows, once the list has caught up. */
    private fun favoritesShown(activity: HomeActivity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val row = list.findViewHolderForAdapterPosition(activity.homeListController.favoritesPosition)!!.itemView as RecyclerView
        return (0 until row.adapter!!.itemCount).map { (row.findViewHolderForAdapterPosition(it)!!.itemView as android.widget.TextView).text.toString() }
    }

    @Test
    fun thePlayerCardIsDrawnOnHome() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val service = connectedListener()
        val player = postedPlayer(service.get())
        // the song's title comes with the session's metadata
        play(player, MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song").build())
        val tile = mediaTile(activity)
        assertEquals("Song", tile.titleView.text.toString())
        assertTrue(tile.itemView.isShown)
        // a tap on the card opens the player's app
        shadowOf(player).setSessionActivity(android.app.PendingIntent.getActivity(app, 0, Intent("com.example.music.PLAYER"), android.app.PendingIntent.FLAG_IMMUTABLE))
        tile.itemView.performClick()
        assertEquals("com.example.music.PLAYER", shadowOf(app).nextStartedActivity.action)
        service.destroy()
    }

    /** The player card's title and artist stand in home's colour on the wallpaper, as its buttons do (they took the screen theme's dark text). */
    @Test
    fun thePlayerCardsTextsTakeTheColourOfItsButtons() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val service = connectedListener()
        play(postedPlayer(service.get()), MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song").putString(MediaMetadata.METADATA_KEY_ARTIST, "Band").build())
        val tile = mediaTile(activity)
        val colour = app.launcher.ThemeColors.resolveColor(tile.context, R.attr.onWallpaperColor)
        assertEquals(listOf(colour, colour), listOf(tile.titleView.currentTextColor, tile.contentTextView.currentTextColor))
        assertEquals("Band", tile.contentTextView.text.toString())
        service.destroy()
    }

    /** The player's transport controls, recording what the card's buttons send. */
    @Implements(MediaController.TransportControls::class)
    class RecordingControls {
        @Implementation fun play() { sent += "play" }
        @Implementation fun pause() { sent += "pause" }
        @Implementation fun skipToNext() { sent += "next" }
        @Implementation fun skipToPrevious() { sent += "previous" }
        companion object { val sent = mutableListOf<String>() }
    }

    /** The card's buttons reach the player: play (the song paused), next, previous; pause while the song plays. */
    @Test
    @Config(shadows = [RecordingControls::class])
    fun thePlayerCardsButtonsReachThePlayer() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val service = connectedListener()
        val player = postedPlayer(service.get())
        play(player, MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song").build())
        val card = mediaTile(activity).itemView
        RecordingControls.sent.clear()
        listOf(R.id.action_play, R.id.action_skip_next, R.id.action_skip_previous).forEach { card.findViewById<android.view.View>(it).performClick() }
        assertEquals(listOf("play", "next", "previous"), RecordingControls.sent)
        // the song playing: the same button pauses it
        shadowOf(player).executeOnPlaybackStateChanged(android.media.session.PlaybackState.Builder().setState(android.media.session.PlaybackState.STATE_PLAYING, 0, 1f).build())
        shadowOf(Looper.getMainLooper()).idle()
        mediaTile(activity).itemView.findViewById<android.view.View>(R.id.action_play).performClick()
        assertEquals("pause", RecordingControls.sent.last())
        service.destroy()
    }

    /** A song title too long for the card scrolls along the card's one title line (it was cut off at the card's edge). */
    @Test
    fun aLongSongTitleScrollsOnThePlayerCard() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val service = connectedListener()
        val title = "A very long song title ".repeat(10)
        play(postedPlayer(service.get()), MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title).build())
        val view = mediaTile(activity).titleView
        // the card selects its title so that it scrolls: one line, a marquee (not cut at the card's edge)
        assertTrue(view.isSelected && view.isSingleLine && view.ellipsize == android.text.TextUtils.TruncateAt.MARQUEE)
        service.destroy()
    }

    /** While the song plays (the card redrawn every second for its progress), its long title keeps scrolling: the title is not laid out anew. */
    @Test
    fun aPlayingSongsLongTitleKeepsScrolling() {
        val (activity, card) = playingPlayerPostedAgain()
        play(card.stateFlow, MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "A very long song title ".repeat(10)).build())
        val layout = mediaTile(activity).titleView.layout
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        assertTrue(mediaTile(activity).titleView.layout === layout)
    }

    /** A song without artwork after one with it: the card no longer shows the earlier song's artwork. */
    @Test
    fun aSongWithoutArtworkDoesNotShowTheEarlierSongsArtwork() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val service = connectedListener()
        val player = postedPlayer(service.get())
        val art = MediaMetadata.Builder().putBitmap(MediaMetadata.METADATA_KEY_ART, android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)).build()
        // the card's row is drawn again for each song (and its holder used again)
        for (song in listOf(art, MediaMetadata.Builder().build(), MediaMetadata.Builder().build())) play(player, song)
        assertFalse(mediaTile(activity).imageView.drawable is android.graphics.drawable.BitmapDrawable)
        // the next song with artwork shows it
        play(player, art)
        assertTrue(mediaTile(activity).imageView.drawable is android.graphics.drawable.BitmapDrawable)
        service.destroy()
    }

    /** Another app's player starts playing: its card is drawn in place of the earlier player's. */
    @Test
    fun aNewPlayersCardReplacesTheEarlierPlayersCard() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val service = connectedListener()
        play(postedPlayer(service.get()), MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song").build())
        postedPlayer(service.get(), "com.example.radio")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", mediaTile(activity).titleView.text.toString())
        service.destroy()
    }

    /** A paused player's notification posted while another player plays: the card stays with the one that plays. */
    @Test
    fun aPausedPlayerPostingLeavesTheCardToThePlayerThatPlays() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val service = connectedListener()
        val music = postedPlayer(service.get())
        shadowOf(music).setPlaybackState(android.media.session.PlaybackState.Builder().setState(android.media.session.PlaybackState.STATE_PLAYING, 0, 1f).build())
        postedPlayer(service.get(), "com.example.radio")
        org.junit.Assert.assertSame(music, GlobalContext.get().get<HostState>().homeFragment.activeWidget.stateFlow)
        service.destroy()
    }

    /** A player that goes away (its session destroyed while its notification stays): its card goes. */
    @Test
    fun thePlayersCardGoesWhenItsSessionIsDestroyed() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val service = connectedListener()
        shadowOf(postedPlayer(service.get())).executeOnSessionDestroyed()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(GlobalContext.get().get<HostState>().homeFragment.activeWidget)
        service.destroy()
    }

    /** Notification access taken away (the listener disconnected) while a player shows: its card goes, as the dots do. */
    @Test
    fun thePlayersCardGoesWhenNotificationAccessIsTakenAway() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val service = connectedListener()
        postedPlayer(service.get())
        service.get().onListenerDisconnected()
        assertNull(GlobalContext.get().get<HostState>().homeFragment.activeWidget)
        service.destroy()
    }

    /**
     * Home up, a player's card shown, and the player posting again while it plays (a new track; the listener hands the
     * session's state, which Robolectric's controllers made from a token never report): home and the card, which then
     * redraws every second.
     */
    private fun playingPlayerPostedAgain(): Pair<HomeActivity, WidgetSession> {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val player = postedPlayer(connectedListener().get())
        val home = GlobalContext.get().get<HostState>().homeFragment
        home.updateMediaPlayer(MediaPlayerInfo(player, android.media.session.PlaybackState.STATE_PLAYING))
        return activity to home.activeWidget
    }

    /** The card of a playing player that posts again redraws (the next song) on the main thread: elsewhere the redraw crashed the launcher. */
    @Test
    fun aPlayingPlayerPostingAgainDoesNotCrashTheLauncher() {
        val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val (activity, card) = playingPlayerPostedAgain()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(card.stateFlow).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Next").build())
            Host.waitFor { crashes.isNotEmpty() || mediaTile(activity).titleView.text.toString() == "Next" }
            assertEquals(emptyList<Throwable>(), crashes.toList())
            assertEquals("Next", mediaTile(activity).titleView.text.toString())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }

    /** A playing player's session destroyed: its card goes and its redraws do not put it back a second later. */
    @Test
    fun aDestroyedPlayingPlayersCardDoesNotComeBack() {
        val (_, card) = playingPlayerPostedAgain()
        shadowOf(card.stateFlow).executeOnSessionDestroyed()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500))
        assertFalse(GlobalContext.get().get<HostState>().homeFragment.items2.contains(card))
    }

    /** A player's media notification (of [pkg]), posted to the connected [listener]: the controller of the player the home shows. */
    private fun postedPlayer(listener: NotificationListener, pkg: String = "com.example.music"): android.media.session.MediaController {
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification(pkg, 1, mediaNotification(MediaSession(RuntimeEnvironment.getApplication(), "player")))
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == key }, null)
        return GlobalContext.get().get<HostState>().homeFragment.activeWidget.stateFlow
    }

    /** A player's media notification for [session]. */
    private fun mediaNotification(session: MediaSession) = Notification.Builder(RuntimeEnvironment.getApplication(), "media")
        .setSmallIcon(android.R.drawable.ic_media_play).setStyle(Notification.MediaStyle().setMediaSession(session.sessionToken)).build()

    /** Music already playing when the listener connects (a start, or notification access granted): its player's card shows. */
    @Test
    fun aPlayerAlreadyPostedWhenTheListenerConnectsShowsItsCard() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val service = Robolectric.buildService(NotificationListener::class.java).create()
        val session = MediaSession(app, "player")
        Shadow.extract<ShadowNotificationListenerService>(service.get()).addActiveNotification("com.example.music", 1, mediaNotification(session))
        service.get().onListenerConnected()
        assertEquals(session.sessionToken, GlobalContext.get().get<HostState>().homeFragment.activeWidget?.host)
        service.destroy()
    }

    /** Another app's notification with a custom view (no player in it) posted while a player's card shows: the card stays. */
    @Test
    fun anotherAppsCustomViewNotificationLeavesThePlayersCard() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val service = connectedListener()
        val player = postedPlayer(service.get())
        val vpn = customViewNotification()
        val key = Shadow.extract<ShadowNotificationListenerService>(service.get()).addActiveNotification("com.example.vpn", 1, vpn)
        service.get().onNotificationPosted(service.get().activeNotifications.single { it.key == key }, null)
        assertEquals(player.sessionToken, GlobalContext.get().get<HostState>().homeFragment.activeWidget?.host)
        service.destroy()
    }

    /** Music playing and another app's custom view notification posted after it when the listener connects: the player's card shows. */
    @Test
    fun aPlayerPostedBeforeACustomViewNotificationShowsItsCardWhenTheListenerConnects() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val service = Robolectric.buildService(NotificationListener::class.java).create()
        val session = MediaSession(app, "player")
        val shadow = Shadow.extract<ShadowNotificationListenerService>(service.get())
        val now = System.currentTimeMillis()
        shadow.addActiveNotification(StatusBarNotification("com.example.music", "com.example.music", 1, null, 0, 0, 0, mediaNotification(session), android.os.Process.myUserHandle(), now - 60_000L))
        val vpn = customViewNotification()
        shadow.addActiveNotification(StatusBarNotification("com.example.vpn", "com.example.vpn", 1, null, 0, 0, 0, vpn, android.os.Process.myUserHandle(), now))
        service.get().onListenerConnected()
        assertEquals(session.sessionToken, GlobalContext.get().get<HostState>().homeFragment.activeWidget?.host)
        service.destroy()
    }

    /** The shown player's notification gone, with another player and a newer custom view notification still posted: the other player takes the card. */
    @Test
    fun whenTheShownPlayerGoesTheOtherPlayerTakesTheCardNotANewerCustomViewNotification() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val service = connectedListener()
        val listener = service.get()
        val music = postedPlayer(listener)
        val vpn = customViewNotification()
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification(StatusBarNotification("com.example.vpn", "com.example.vpn", 1, null,
            0, 0, 0, vpn, android.os.Process.myUserHandle(), System.currentTimeMillis() + 60_000L))
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == key }, null)
        postedPlayer(listener, "com.example.radio")
        listener.onNotificationRemoved(listener.activeNotifications.single { it.packageName == "com.example.radio" }, null)
        assertEquals(music.sessionToken, GlobalContext.get().get<HostState>().homeFragment.activeWidget?.host)
        service.destroy()
    }

    /** Robolectric's controllers made from a token report no state: these report playing for the sessions in [playing]. */
    @Implements(MediaController::class)
    class PlayingController : ShadowMediaController() {
        @RealObject lateinit var real: MediaController
        @Implementation
        override fun getPlaybackState(): PlaybackState? = if (real.sessionToken in playing)
            PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build() else super.getPlaybackState()
        companion object { val playing = mutableSetOf<MediaSession.Token>() }
    }

    /** Music playing and another app's paused player posted after it when the listener connects (a new process): the playing one's card shows, as while running. */
    @Test
    @Config(shadows = [PlayingController::class])
    fun aPlayingPlayerTakesTheCardFromANewerPausedOneWhenTheListenerConnects() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val service = Robolectric.buildService(NotificationListener::class.java).create()
        val music = MediaSession(app, "music").also { PlayingController.playing.add(it.sessionToken) }
        val shadow = Shadow.extract<ShadowNotificationListenerService>(service.get())
        val now = System.currentTimeMillis()
        for ((pkg, session, time) in listOf(Triple("com.example.music", music, now - 60_000L), Triple("com.example.radio", MediaSession(app, "radio"), now)))
            shadow.addActiveNotification(StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, mediaNotification(session), android.os.Process.myUserHandle(), time))
        service.get().onListenerConnected()
        assertEquals(music.sessionToken, GlobalContext.get().get<HostState>().homeFragment.activeWidget?.host)
        service.destroy()
    }

    /** The shown player's notification gone, with a playing player and a newer paused one still posted: the playing one takes the card. */
    @Test
    @Config(shadows = [PlayingController::class])
    fun whenTheShownPlayerGoesAPlayingOneTakesTheCardNotANewerPausedOne() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val service = connectedListener()
        val music = MediaSession(app, "music").also { PlayingController.playing.add(it.sessionToken) }
        val podcast = MediaSession(app, "podcast").also { PlayingController.playing.add(it.sessionToken) }
        val now = System.currentTimeMillis()
        val posted = listOf(Triple("com.example.music", music, now - 60_000L), Triple("com.example.radio", MediaSession(app, "radio"), now - 30_000L), Triple("com.example.podcast", podcast, now))
            .map { (pkg, session, time) -> StatusBarNotification(pkg, pkg, 1, null, 0, 0, 0, mediaNotification(session), android.os.Process.myUserHandle(), time).also { service.get().onNotificationPosted(it, null) } }
        service.get().onNotificationRemoved(posted.last(), null)
        assertEquals(music.sessionToken, GlobalContext.get().get<HostState>().homeFragment.activeWidget?.host)
        service.destroy()
    }

    /** Another app's notification with a custom view and no player in it (a VPN's, a timer's). */
    private fun customViewNotification(): Notification = RuntimeEnvironment.getApplication().let { app ->
        Notification.Builder(app, "vpn").setSmallIcon(android.R.drawable.sym_action_chat)
            .setCustomContentView(android.widget.RemoteViews(app.packageName, android.R.layout.simple_list_item_1)).build()
    }

    /** Music starting while the user is down among the apps (a phone screen that they overflow): the player's card comes above them, the apps stay where they were. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun musicStartingWhileTheAppsAreScrolledLeavesThemWhereTheyStand() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        ('A'..'Z').forEach { Apps.install(app, "com.example.app$it", "$it app") }
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        list.scrollBy(0, 1500)
        fun top() = list.getChildAt(1).let { (it as android.widget.TextView).text.toString() to it.top }
        val before = top()
        val service = connectedListener()
        postedPlayer(service.get())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, top())
        service.destroy()
    }

    /** The [player] plays [song]: its metadata changes and the home catches up. */
    private fun play(player: android.media.session.MediaController, song: MediaMetadata) {
        shadowOf(player).setMetadata(song)
        shadowOf(player).executeOnMetadataChanged(song)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The media card's row of [activity]'s home list. */
    private fun mediaTile(activity: HomeActivity): MediaTileViewHolder {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<MediaTileViewHolder>().single()
    }

    /** The notification listener, made and connected as the system does. */
    private fun connectedListener() = Robolectric.buildService(NotificationListener::class.java).create().also { it.get().onListenerConnected() }

    /** Two apps' players: when the one shown goes, the other, still posted, takes the card. */
    @Test
    fun whenTheShownPlayerGoesTheOtherStillPostedComesBack() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val home = GlobalContext.get().get<HostState>().homeFragment
        val service = connectedListener()
        val listener = service.get()
        val shadow = Shadow.extract<ShadowNotificationListenerService>(listener)
        fun post(pkg: String, session: MediaSession): StatusBarNotification {
            val n = Notification.Builder(app, "media").setSmallIcon(android.R.drawable.ic_media_play)
                .setStyle(Notification.MediaStyle().setMediaSession(session.sessionToken)).build()
            val key = shadow.addActiveNotification(pkg, 1, n)
            return listener.activeNotifications.single { it.key == key }.also { listener.onNotificationPosted(it, null) }
        }
        val music = MediaSession(app, "music")
        post("com.example.music", music)
        val radio = post("com.example.radio", MediaSession(app, "radio"))
        listener.onNotificationRemoved(radio, null)
        assertEquals(music.sessionToken, home.activeWidget.host)
        service.destroy()
    }

    /** A player's session ended (its card gone), then the media card switched off and on in the settings: the dead player's card stays gone. */
    @Test
    fun anEndedPlayersCardDoesNotComeBackWhenTheCardIsSwitchedOffAndOn() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val service = connectedListener()
        shadowOf(postedPlayer(service.get())).executeOnSessionDestroyed()
        shadowOf(Looper.getMainLooper()).idle()
        val prefs = GlobalContext.get().get<android.content.SharedPreferences>()
        for (on in listOf(false, true)) prefs.edit().putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", on).commit()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(GlobalContext.get().get<HostState>().homeFragment.activeWidget)
        service.destroy()
    }

    /** The media card switched off in the settings while home is up (home stopped behind them): back on home, the playing player's card is gone. */
    @Test
    fun thePlayersCardLeavesHomeWhenTheCardIsSwitchedOffInTheSettings() {
        Host.startProviders(RuntimeEnvironment.getApplication())
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val service = connectedListener()
        postedPlayer(service.get())
        shadowOf(Looper.getMainLooper()).idle()
        mediaTile(home.get())
        home.pause().stop()
        GlobalContext.get().get<android.content.SharedPreferences>().edit().putBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", false).apply()
        home.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.get().findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue((0 until list.childCount).none { list.getChildViewHolder(list.getChildAt(it)) is MediaTileViewHolder })
        service.destroy()
    }
}
