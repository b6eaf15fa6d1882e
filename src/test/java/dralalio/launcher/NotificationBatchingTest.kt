package dralalio.launcher

import android.app.Notification
import android.app.NotificationManager
import android.content.SharedPreferences
import android.os.Looper
import android.content.ComponentName
import android.content.Intent
import android.view.View
import dralalio.launcher.ui.HomeActivity
import android.provider.Settings
import app.launcher.SettingsCoordinator
import app.launcher.AppSettings2
import dralalio.launcher.settings.SettingsActivity
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Config
import app.launcher.TermsMigrationManager
import app.launcher.LaunchModeValues
import org.robolectric.shadows.ShadowDialog
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import android.service.notification.NotificationListenerService
import app.launcher.BatchAction
import app.launcher.NotificationInfo
import app.launcher.NotificationItem
import app.launcher.PackageUser
import dralalio.launcher.notification.NotificationListener
import dralalio.launcher.notification.batching.BatchedNotificationsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.TestScope
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService

/** With batching on, a silent notification is held back and a summary on batch_reminder opens the batched list. */
@RunWith(RobolectricTestRunner::class)
class NotificationBatchingTest {
    /** Providers started, batching on (silent notifications too, unless not [silent]), and the notification listener connected. */
    private fun batchingListener(app: android.app.Application, summariesAllowed: Boolean = true, silent: Boolean = true): org.robolectric.android.controller.ServiceController<NotificationListener> {
        Host.startProviders(app)
        if (!summariesAllowed) GlobalContext.get().get<app.launcher.SettingsStore>().put("allow_notification_summary", false)
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true)
            .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", silent).commit()
        return Robolectric.buildService(NotificationListener::class.java).create().also { it.get().onListenerConnected() }
    }

    /** The batch job's minute waits on virtual time; not runTest, which takes up an earlier test's app work failing after its Koin stopped. */
    private fun onVirtualTime(body: TestScope.() -> Unit) = TestScope().body()

    @Test
    fun aSilentNotificationIsBatchedAndTheSummaryOpensTheList() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val prefs = GlobalContext.get().get<SharedPreferences>()
        val service = Robolectric.buildService(NotificationListener::class.java).create()
        val listener = service.get()
        listener.onListenerConnected()
        // off by default
        assertNull(listener.batcher)
        prefs.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true)
            .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).commit()
        val batcher = listener.batcher
        assertNotNull(batcher)

        val shadow = Shadow.extract<ShadowNotificationListenerService>(listener)
        val key = shadow.addActiveNotification("com.example.shop", 3,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build())
        val sbn = listener.activeNotifications.single { it.key == key }
        listener.onNotificationPosted(sbn, null)
        // taken off the shade and not shown on the app
        assertTrue(listener.activeNotifications.none { it.key == key })
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(listOf("batch_reminder"), manager.allNotifications.map { it.channelId })

        // the batch is due: the summary opens the batched notifications
        batcher.updateSummary(listOf(NotificationItem(app, sbn, NotificationInfo(sbn, NotificationListenerService.Ranking()), 8)), false)
        val summary = manager.allNotifications.single { it.channelId == "batch_reminder" }
        assertEquals(BatchedNotificationsActivity::class.java.name, shadowOf(summary.contentIntent).savedIntent.component!!.className)
        // and stays when tapped (its batch is still held)
        assertEquals(0, summary.flags and Notification.FLAG_AUTO_CANCEL)
        // titled as arrived
        assertEquals(app.getString(R.string.notification_summary_arrived), summary.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // on a channel that alerts (sound and heads-up), not a silent one
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, app.getSystemService(NotificationManager::class.java).getNotificationChannel("batch_reminder").importance)

        // switched off: the batcher stops, and its summary (ongoing: no swipe takes it away) goes
        prefs.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", false).commit()
        assertNull(listener.batcher)
        assertTrue(manager.allNotifications.isEmpty())
        service.destroy()
    }

    /** An app whose long name has an emoji where the summary cuts it (29 characters): the summary shows no half of the emoji. */
    @Test
    fun theSummaryCutsALongAppNameBeforeAnEmojiNotThroughIt() {
        val app = RuntimeEnvironment.getApplication()
        val listener = batchingListener(app).get()
        Apps.install(app, "com.example.party", "A".repeat(27) + "\uD83C\uDF89 Party")
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.party", 3,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build()
                .also { it.extras.putParcelable("android.appInfo", app.packageManager.getApplicationInfo("com.example.party", 0)) })
        val sbn = listener.activeNotifications.single { it.key == key }
        listener.batcher.updateSummary(listOf(NotificationItem(app, sbn, NotificationInfo(sbn, NotificationListenerService.Ranking()), 8)), false)
        val summary = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "batch_reminder" }
        assertEquals("A".repeat(27) + "\u2026", summary.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    /** Two of Shop's notifications and one of Mail's in the batch: the summary names each app once ("Shop, Mail", was "Shop, Shop, Mail"). */
    @Test
    fun theSummaryNamesAnAppWithSeveralBatchedNotificationsOnce() {
        val app = RuntimeEnvironment.getApplication()
        val listener = batchingListener(app).get()
        val item = { id: Int, (pkg, label): Pair<String, String> ->
            Apps.install(app, pkg, label)
            val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification(pkg, id,
                Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build()
                    .also { it.extras.putParcelable("android.appInfo", app.packageManager.getApplicationInfo(pkg, 0)) })
            val sbn = listener.activeNotifications.single { it.key == key }
            NotificationItem(app, sbn, NotificationInfo(sbn, NotificationListenerService.Ranking()), 8)
        }
        val items = listOf("com.example.shop" to "Shop", "com.example.shop" to "Shop", "com.example.mail" to "Mail").mapIndexed(item)
        listener.batcher.updateSummary(items, false)
        val summary = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "batch_reminder" }
        assertEquals("Shop, Mail", summary.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // Chat and News batched too: the summary names three apps, then "…"
        listener.batcher.updateSummary(items + listOf("com.example.chat" to "Chat", "com.example.news" to "News").mapIndexed(item), false)
        assertEquals("Shop, Mail, Chat, \u2026", shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.channelId == "batch_reminder" }.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    /** The summary's list shows the notifications held back, not those left in the shade. */
    @Test
    fun theSummarysListLeavesOutTheShadesNotifications() {
        val app = RuntimeEnvironment.getApplication()
        val service = batchingListener(app)
        val listener = service.get()
        val shadow = Shadow.extract<ShadowNotificationListenerService>(listener)
        // an ongoing one stays in the shade; a sale is batched
        val playing = shadow.addActiveNotification("com.example.music", 1, Notification.Builder(app, "play").setSmallIcon(android.R.drawable.star_on)
            .setContentTitle("Playing").setOngoing(true).build())
        val key = shadow.addActiveNotification("com.example.shop", 3,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build())
        val sbn = listener.activeNotifications.single { it.key == key }
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == playing }, null)
        listener.onNotificationPosted(sbn, null)
        assertEquals(listOf(playing), listener.activeNotifications.map { it.key })
        listener.batcher.updateSummary(listOf(NotificationItem(app, sbn, NotificationInfo(sbn, NotificationListenerService.Ranking()), 8)), false)
        val summary = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "batch_reminder" }
        val activity = Robolectric.buildActivity(BatchedNotificationsActivity::class.java, shadowOf(summary.contentIntent).savedIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (((activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ScrollView).getChildAt(0) as TextView).text.toString()
        // Robolectric keeps no snoozed notifications: the list is empty, and the shade's one is not in it
        assertEquals("", list)
        service.destroy()
    }

    /** The batched list stands on the screen's own background, where its text in the theme's colours can be read, not on the wallpaper. */
    @Test
    fun theBatchedListStandsOnTheScreensBackground() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val activity = Robolectric.buildActivity(BatchedNotificationsActivity::class.java).setup().get()
        assertEquals(0, activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER)
        assertEquals(app.getColor(R.color.background), (activity.window.decorView.background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun callsAreNeverBatched() {
        val app = RuntimeEnvironment.getApplication()
        val service = batchingListener(app)
        val listener = service.get()
        val shadow = Shadow.extract<ShadowNotificationListenerService>(listener)
        val key = shadow.addActiveNotification("com.example.voip", 4, Notification.Builder(app, "calls")
            .setSmallIcon(android.R.drawable.sym_call_incoming).setCategory(Notification.CATEGORY_CALL).build())
        val sbn = listener.activeNotifications.single { it.key == key }
        listener.onNotificationPosted(sbn, null)
        // left in the shade and held for the app; no summary
        assertEquals(listOf(key), listener.activeNotifications.map { it.key })
        assertEquals(1, listener.holder.getEntry(PackageUser("com.example.voip", sbn.user)).items.size)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        service.destroy()
    }

    @Test
    fun theSystemsOwnNotificationsAreNeverBatched() {
        val app = RuntimeEnvironment.getApplication()
        staysInTheShade(app, batchingListener(app), "android",
            Notification.Builder(app, "usb").setSmallIcon(android.R.drawable.stat_sys_warning).setContentTitle("USB debugging connected").build())
    }

    /** The phone's own apps (the system UI here, a "com.android" package) are never batched. */
    @Test
    fun thePhonesOwnAppsNotificationsAreNeverBatched() {
        val app = RuntimeEnvironment.getApplication()
        staysInTheShade(app, batchingListener(app), "com.android.systemui",
            Notification.Builder(app, "screenshots").setSmallIcon(android.R.drawable.star_on).setContentTitle("Screenshot saved").build())
    }

    /** [notification] posted by [pkg] to [service]'s listener: left in the shade; no summary. */
    private fun staysInTheShade(app: android.app.Application, service: org.robolectric.android.controller.ServiceController<NotificationListener>, pkg: String, notification: Notification) {
        val listener = service.get()
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification(pkg, 6, notification)
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == key }, null)
        assertEquals(listOf(key), listener.activeNotifications.map { it.key })
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        service.destroy()
    }

    /** The remote setting allow_notification_summary off: batching switched on holds nothing back (left in the shade; no summary). */
    @Test
    fun theRemoteSettingWithoutSummariesHoldsNothingBack() {
        val app = RuntimeEnvironment.getApplication()
        staysInTheShade(app, batchingListener(app, summariesAllowed = false), "com.example.shop",
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build())
    }

    /** A batched notification is held back for one batch interval, 6 hours (the daily-batching flag is off), then the system shows it again. */
    @Test
    fun aBatchedNotificationIsHeldBackForSixHours() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true)
            .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).commit()
        val service = Robolectric.buildService(SnoozingListener::class.java).create().bind()
        val listener = service.get().also { it.onListenerConnected() }
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.shop", 3,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build())
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == key }, null)
        assertEquals(listOf(key to 6 * 3_600_000L), listener.heldFor)
        service.destroy()
    }

    /** The summary comes at the next batch time: 6 h after the last check, 7 h from its half hour, on the hour. */
    @Test
    fun theSummaryComesSixHoursAfterTheLastCheckOnTheHour() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val prefs = GlobalContext.get().get<SharedPreferences>()
        prefs.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true).commit()
        val service = Robolectric.buildService(NotificationListener::class.java).create()
        val listener = service.get()
        listener.onListenerConnected()
        // the batch job's first round stores its check time (now): the case's times are stored after it (CI: now's came after)
        Host.waitFor { prefs.contains("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME") }
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.shop", 5,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).build())
        val sbn = listener.activeNotifications.single { it.key == key }
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun at(hour: Int, minute: Int, second: Int = 0) = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, second)
            set(Calendar.MILLISECOND, 0) }.timeInMillis
        for ((checked, due) in listOf(at(9, 20, 7) to at(15, 0), at(9, 45, 7) to at(16, 0))) {
            prefs.edit().putLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", checked).commit()
            listener.batcher.updateSummary(listOf(NotificationItem(app, sbn, NotificationInfo(sbn, NotificationListenerService.Ranking()), 8)), false)
            assertEquals(due, manager.allNotifications.single { it.channelId == "batch_reminder" }.`when`)
        }
        service.destroy()
    }

    /** The 24-hour setting turned on while batching runs: the next summary's time (the Features row's) turns to 24 hours (it kept the locale's "7:00 PM"). */
    @Test
    fun theNextSummarysTimeFollowsThe24HourSettingTurnedOn() {
        val app = RuntimeEnvironment.getApplication()
        val service = batchingListener(app)
        val batcher = service.get().batcher
        assertTrue(batcher.nextArrivalText(), batcher.nextArrivalText()!!.endsWith("M"))
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
        app.contentResolver.notifyChange(Settings.System.getUriFor(Settings.System.TIME_12_24), null)
        shadowOf(Looper.getMainLooper()).idle()
        val due = java.time.Instant.ofEpochMilli(batcher.nextBatchTime(System.currentTimeMillis())).atZone(java.time.ZoneId.systemDefault())
        assertEquals("Next summary at " + java.time.format.DateTimeFormatter.ofPattern("HH:mm").format(due), batcher.nextArrivalText())
        service.destroy()
    }

    /** The summary sheet over the settings (the terms accepted, notification access given), as refreshSettings shows it; the activity stays referenced. */
    private fun summarySheet(app: android.app.Application): SettingsActivity {
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, NotificationListener::class.java).flattenToString())
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ScreenTaps.click(settings.findViewById(R.id.root_view), "Features")
        GlobalContext.get().get<SettingsCoordinator>().refreshSettings()
        shadowOf(Looper.getMainLooper()).idle()
        return settings
    }

    /** The summary sheet's "Allow notification access" opens the access screen; on a phone without it (Android Go) it tells so, as the broken-notifications dialog's does. */
    @Test
    fun withoutTheAccessScreenTheSummarySheetsAllowAccessToastsInsteadOfCrashing() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ScreenTaps.click(settings.findViewById(R.id.root_view), "Features")
        GlobalContext.get().get<SettingsCoordinator>().refreshSettings()
        shadowOf(Looper.getMainLooper()).idle()
        // where the screen is, it opens it
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.notification_onboarding_button_allow_notification_access))
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).nextStartedActivity?.action)
        GlobalContext.get().get<SettingsCoordinator>().refreshSettings()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).checkActivities(true)
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.notification_onboarding_button_allow_notification_access))
        assertEquals(app.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** The summary sheet's Disable, while batching runs: batching stops. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun theSummarySheetsDisableStopsBatching() {
        val app = RuntimeEnvironment.getApplication()
        val service = batchingListener(app)
        val settings = summarySheet(app)
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.button_disable))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(GlobalContext.get().get<SharedPreferences>().getBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true))
        assertNull(service.get().batcher)
        assertFalse(settings.isFinishing)
        // the sheet shown again: its Enable starts batching again
        GlobalContext.get().get<SettingsCoordinator>().refreshSettings()
        shadowOf(Looper.getMainLooper()).idle()
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.button_enable))
        assertNotNull(service.get().batcher)
        service.destroy()
    }

    /** The summary sheet's "Include silent" switched on while batching runs: a silent notification posted next is held back. */
    @Test
    @Config(qualifiers = "w411dp-h1600dp")
    fun includeSilentSwitchedOnWhileBatchingRunsHoldsTheNextSilentOneBack() {
        val app = RuntimeEnvironment.getApplication()
        val service = batchingListener(app, silent = false)
        val listener = service.get()
        summarySheet(app)
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.notification_summary_include_silent))
        shadowOf(Looper.getMainLooper()).idle()
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.shop", 3,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build())
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == key }, null)
        assertTrue(listener.activeNotifications.none { it.key == key })
        service.destroy()
    }

    /** An app chosen in the summary sheet's "Choose apps": the sheet comes back naming it, and its notification on screen is batched. */
    @Test
    // Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h1600dp")
    fun anAppChosenInTheSummarySheetIsBatched() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        Apps.install(app, "com.example.shop", "Shop")
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true).commit()
        val service = Robolectric.buildService(NotificationListener::class.java).create()
        val listener = service.get().also { it.onListenerConnected() }
        // a sale on screen (posted by Shop for the device's user) stays: silent notifications are not batched unless asked
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification(android.service.notification.StatusBarNotification("com.example.shop",
            "com.example.shop", 3, null, 0, 0, 0, Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build(),
            android.os.Process.myUserHandle(), System.currentTimeMillis()))
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == key }, null)
        // and a message from Shop's chat: a conversation, never batched (conversations are left out unless the user lets them in)
        val message = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification(android.service.notification.StatusBarNotification("com.example.shop",
            "com.example.shop", 4, null, 0, 0, 0, Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.star_on).setContentTitle("Ann")
                .setCategory(Notification.CATEGORY_MESSAGE).build(), android.os.Process.myUserHandle(), System.currentTimeMillis()))
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == message }, null)
        // the summary sheet over the settings: Choose apps, Shop ticked, the list closed
        val settings = summarySheet(app)
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Choose apps")
        val chooser = ShadowDialog.getLatestDialog()
        ScreenTaps.click(chooser.window!!.decorView, "Shop")
        chooser.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // the sheet comes back naming Shop, and the sale is taken off the shade for the summary (the message stays)
        assertTrue(ScreenTaps.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("Shop"))
        assertEquals(listOf(message), listener.activeNotifications.map { it.key })
        assertFalse(settings.isFinishing)
        // the sheet's "Exclude conversations" switched off: Shop's next message is batched too
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.notification_summary_exclude_conversations))
        shadowOf(Looper.getMainLooper()).idle()
        val next = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification(android.service.notification.StatusBarNotification("com.example.shop",
            "com.example.shop", 5, null, 0, 0, 0, Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.star_on).setContentTitle("Bob")
                .setCategory(Notification.CATEGORY_MESSAGE).build(), android.os.Process.myUserHandle(), System.currentTimeMillis()))
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == next }, null)
        assertTrue(listener.activeNotifications.none { it.key == next })
        service.destroy()
    }

    /** Mail chosen for the summary, since uninstalled (the list offers it no more): Shop chosen in "Choose apps", Mail stays chosen for its return. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h1600dp")
    fun choosingAnAppKeepsAChosenAppSinceUninstalled() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences(app.packageName + "_preferences", 0)
        prefs.edit().putStringSet(AppSettings2.NOTIFICATION_GROUP_KEY, setOf("com.example.mail/com.example.mail.Main"))
            .putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true).commit()
        Host.startProviders(app)
        Apps.install(app, "com.example.shop", "Shop")
        Robolectric.buildService(NotificationListener::class.java).create().get().onListenerConnected()
        summarySheet(app)
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Choose apps")
        val chooser = ShadowDialog.getLatestDialog()
        ScreenTaps.click(chooser.window!!.decorView, "Shop")
        chooser.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("com.example.mail/com.example.mail.Main", "com.example.shop/com.example.shop.Main"), prefs.getStringSet(AppSettings2.NOTIFICATION_GROUP_KEY, null))
    }

    /** An app with two launchable activities (Phone, Contacts) is one row of "Choose apps": its notifications are batched by app, whichever row was ticked. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h1600dp")
    fun anAppWithTwoLaunchableActivitiesIsOneRowOfChooseApps() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val phone = Apps.install(app, "com.example.phone", "Phone")
        Apps.list(app, android.content.pm.ActivityInfo().apply { packageName = phone.packageName; name = "${phone.packageName}.Contacts"; nonLocalizedLabel = "Contacts"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = phone.packageName } })
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true).commit()
        Robolectric.buildService(NotificationListener::class.java).create().get().onListenerConnected()
        summarySheet(app)
        ScreenTaps.click(ShadowDialog.getLatestDialog().window!!.decorView, "Choose apps")
        val chooser = ShadowDialog.getLatestDialog()
        assertEquals(listOf("Choose apps", "Phone"), ScreenTaps.texts(chooser.window!!.decorView))
        ScreenTaps.click(chooser.window!!.decorView, "Phone")
        chooser.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf(phone.flattenToString()), app.getSharedPreferences(app.packageName + "_preferences", 0).getStringSet(AppSettings2.NOTIFICATION_GROUP_KEY, null))
    }

    /** The home tip of an arrived summary: its Show opens the batched notifications' list, as the summary does. */
    @Test
    fun theArrivedSummarysTipShowOpensTheBatchedList() {
        val app = RuntimeEnvironment.getApplication()
        val service = batchingListener(app)
        val listener = service.get()
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.shop", 3,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build())
        val sbn = listener.activeNotifications.single { it.key == key }
        listener.onNotificationPosted(sbn, null)
        listener.batcher.updateSummary(listOf(NotificationItem(app, sbn, NotificationInfo(sbn, NotificationListenerService.Ranking()), 8)), false)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        val arrived = app.getString(R.string.notification_summary_arrived)
        Host.waitFor { ScreenTaps.texts(home.window.decorView).contains(arrived) }
        // the tip's card: the nearest view around its text that holds its Show button
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        var card: View = views(home.window.decorView).single { (it as? TextView)?.text?.toString() == arrived }
        while (app.getString(R.string.button_show) !in ScreenTaps.texts(card)) card = card.parent as View
        shadowOf(app).clearNextStartedActivities()
        ScreenTaps.click(card, app.getString(R.string.button_show))
        assertEquals(BatchedNotificationsActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        service.destroy()
    }

    /** The batch job reaching a due batch leaves its time: the summary shows it (the batcher would snooze its own summary till a later one). */
    @Test
    fun theBatchJobLeavesTheDueBatchsTimeToItsSummary() = onVirtualTime {
        val app = RuntimeEnvironment.getApplication()
        val service = batchingListener(app)
        val listener = service.get()
        GlobalContext.get().get<SharedPreferences>().edit()
            .putLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", System.currentTimeMillis() - 7 * 3_600_000L).commit()
        val due = listener.batcher.nextBatchTime(System.currentTimeMillis())
        val job = launch { BatchAction(listener.batcher, null, 0).invoke(this) }
        advanceTimeBy(61_000)
        job.cancel()
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.shop", 3,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build())
        val sbn = listener.activeNotifications.single { it.key == key }
        listener.batcher.updateSummary(listOf(NotificationItem(app, sbn, NotificationInfo(sbn, NotificationListenerService.Ranking()), 8)), false)
        assertEquals(due, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "batch_reminder" }.`when`)
        service.destroy()
    }

    /** Include silent batches silent notifications only: one of high importance (as the system ranks it) stays in the shade. */
    @Test
    fun includeSilentLeavesAnImportantNotificationInTheShade() {
        val app = RuntimeEnvironment.getApplication()
        val service = batchingListener(app)
        val listener = service.get()
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.shop", 3,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build())
        val ranking = NotificationListenerService.Ranking()
        for ((field, value) in listOf("mKey" to key, "mImportance" to NotificationManager.IMPORTANCE_HIGH))
            NotificationListenerService.Ranking::class.java.getDeclaredField(field).apply { isAccessible = true }.set(ranking, value)
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == key }, NotificationListenerService.RankingMap(arrayOf(ranking)))
        assertEquals(listOf(key), listener.activeNotifications.map { it.key })
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        service.destroy()
    }

    /** The listener as the system connects it: it ranks the notifications already showing, here each of high importance. */
    class RankingListener : NotificationListener() {
        override fun getCurrentRanking() = NotificationListenerService.RankingMap(activeNotifications.map { sbn -> NotificationListenerService.Ranking().also { r ->
            for ((field, value) in listOf("mKey" to sbn.key, "mImportance" to NotificationManager.IMPORTANCE_HIGH))
                NotificationListenerService.Ranking::class.java.getDeclaredField(field).apply { isAccessible = true }.set(r, value) } }.toTypedArray())
    }

    /** The listener connecting (after a restart) with an important notification showing: it stays in the shade, as it does when posted. */
    @Test
    fun anImportantNotificationShowingWhenTheListenerConnectsStaysInTheShade() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true)
            .putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true).commit()
        val service = Robolectric.buildService(RankingListener::class.java).create()
        val listener = service.get()
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.shop", 3,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build())
        listener.onListenerConnected()
        assertEquals(listOf(key), listener.activeNotifications.map { it.key })
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
        service.destroy()
    }

    /** The listener as the system binds it: it keeps the notifications snoozed (the batched ones, [snoozed]). */
    class SnoozingListener : NotificationListener() {
        val snoozed = ArrayList<android.service.notification.StatusBarNotification>()
        /** The keys the listener asked the system to snooze, with how long (once bound). */
        val heldFor = ArrayList<Pair<String, Long>>()
        override fun onCreate() {
            super.onCreate()
            mNoMan = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(android.app.INotificationManager::class.java)) { _, m, args ->
                if (m.name == "snoozeNotificationUntilFromListener") heldFor.add(args[1] as String to args[2] as Long)
                if (m.name == "getSnoozedNotificationsFromListener") android.content.pm.ParceledListSlice(snoozed.filter { s -> activeNotifications.any { it.key == s.key } }) else null } as android.app.INotificationManager
        }
    }

    /** A batched notification without a title (its text only): the batched list shows its text, not "null"; a tap on the list closes it. */
    @Test
    fun theBatchedListShowsTheTextOfANotificationWithoutATitle() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val service = Robolectric.buildService(SnoozingListener::class.java).create()
        val listener = service.get().also { it.onListenerConnected() }
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.shop", 3,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentText("20% off today").build())
        listener.snoozed.add(listener.activeNotifications.single { it.key == key })
        // batched before (the batcher's keys, kept across starts)
        GlobalContext.get().get<SharedPreferences>().edit().putStringSet("batched_notification_keys", setOf(key)).commit()
        val activity = Robolectric.buildActivity(BatchedNotificationsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = ((activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ScrollView).getChildAt(0) as TextView
        assertEquals("com.example.shop: 20% off today", list.text.toString())
        // a tap on the list closes it
        list.performClick()
        assertTrue(activity.isFinishing)
        service.destroy()
    }

    /** A notification the user snoozed from the shade while batching runs: the batched list leaves it out, and its clear leaves it snoozed. */
    @Test
    fun aNotificationTheUserSnoozedIsNeitherListedNorClearedAsBatched() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true).commit()
        val service = Robolectric.buildService(SnoozingListener::class.java).create()
        val listener = service.get().also { it.onListenerConnected() }
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.chat", 7,
            Notification.Builder(app, "msgs").setSmallIcon(android.R.drawable.star_on).setContentTitle("Call mum").build())
        listener.snoozed.add(listener.activeNotifications.single { it.key == key })
        val activity = Robolectric.buildActivity(BatchedNotificationsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val layout = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        assertEquals("", ((layout.getChildAt(0) as ScrollView).getChildAt(0) as TextView).text.toString())
        layout.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(key), listener.snoozedNotifications.map { it.key })
        service.destroy()
    }

    /** The arrived summary's list opened from the summary and cleared with its button. */
    private fun clearTheArrivedList(manager: org.robolectric.shadows.ShadowNotificationManager) {
        val activity = Robolectric.buildActivity(BatchedNotificationsActivity::class.java, shadowOf(manager.allNotifications.single().contentIntent).savedIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Batching on ([more] set too), its last check 7 hours ago: a due batch holding the shop's "Sale", snoozed by the connected listener. */
    private fun dueBatch(app: android.app.Application, more: SharedPreferences.Editor.() -> Unit = {}): org.robolectric.android.controller.ServiceController<SnoozingListener> {
        Host.startProviders(app)
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_BATCHING_ENABLED", true)
            .putLong("dralalio.launcher.key.LAST_NOTIFICATION_BATCH_CHECK_TIME", System.currentTimeMillis() - 7 * 3_600_000L).apply(more).commit()
        val service = Robolectric.buildService(SnoozingListener::class.java).create()
        val listener = service.get().also { it.onListenerConnected() }
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.shop", 3,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build())
        listener.snoozed.add(listener.activeNotifications.single { it.key == key })
        GlobalContext.get().get<SharedPreferences>().edit().putStringSet("batched_notification_keys", setOf(key)).commit()
        return service
    }

    /** The arrived summary's list cleared: the summary (ongoing: no swipe takes it away) goes, and the batch job posts none again. */
    @Test
    fun theArrivedSummaryGoesOnceItsBatchIsCleared() = onVirtualTime {
        val app = RuntimeEnvironment.getApplication()
        val service = dueBatch(app) { putBoolean("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", true) }
        val listener = service.get()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val job = launch { BatchAction(listener.batcher, null, 0).invoke(this) }
        advanceTimeBy(61_000)
        clearTheArrivedList(manager)
        assertTrue(manager.allNotifications.isEmpty())
        advanceTimeBy(61_000)
        job.cancel()
        assertTrue(manager.allNotifications.isEmpty())
        service.destroy()
    }

    /** A notification batched just after the arrived summary's list was cleared: it waits for the next batch time, no summary "arrived" a minute later. */
    @Test
    fun aNotificationBatchedJustAfterTheClearWaitsForTheNextBatch() = onVirtualTime {
        val app = RuntimeEnvironment.getApplication()
        val service = dueBatch(app)
        val listener = service.get()
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val job = launch { BatchAction(listener.batcher, null, 0).invoke(this) }
        advanceTimeBy(61_000)
        clearTheArrivedList(manager)
        // Mail's batched now (as the batcher leaves it: snoozed, its key kept, the next summary's time shown)
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.mail", 4,
            Notification.Builder(app, "mail").setSmallIcon(android.R.drawable.star_on).setContentTitle("Inbox").build())
        listener.snoozed.add(listener.activeNotifications.single { it.key == key })
        GlobalContext.get().get<SharedPreferences>().edit().putStringSet("batched_notification_keys", setOf(key)).commit()
        listener.batcher.postSummaryNotification(null, true, false)
        advanceTimeBy(61_000)
        job.cancel()
        assertEquals(listOf(listener.batcher.nextArrivalText()), manager.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() })
        service.destroy()
    }

    /** Notification access turned off (the system unbinds the listener): the batcher stops, and its summary (ongoing) goes. */
    @Test
    fun notificationAccessTurnedOffTakesTheSummaryAway() {
        val app = RuntimeEnvironment.getApplication()
        val service = batchingListener(app)
        val listener = service.get()
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification("com.example.shop", 3,
            Notification.Builder(app, "deals").setSmallIcon(android.R.drawable.star_on).setContentTitle("Sale").build())
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == key }, null)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(listOf("batch_reminder"), manager.allNotifications.map { it.channelId })
        service.destroy()
        assertNull(listener.batcher)
        assertTrue(manager.allNotifications.isEmpty())
    }

    /** The arrived summary swiped away (Android 14 lets the user dismiss an ongoing one): the batch job doesn't post it again a minute later, alerting anew. */
    @Test
    fun theArrivedSummarySwipedAwayDoesNotComeBack() = onVirtualTime {
        val app = RuntimeEnvironment.getApplication()
        val service = dueBatch(app)
        val listener = service.get()
        val manager = app.getSystemService(NotificationManager::class.java)
        val job = launch { BatchAction(listener.batcher, null, 0).invoke(this) }
        advanceTimeBy(61_000)
        assertEquals(1, shadowOf(manager).allNotifications.size)
        manager.cancelAll()
        advanceTimeBy(61_000)
        job.cancel()
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        service.destroy()
    }
}
