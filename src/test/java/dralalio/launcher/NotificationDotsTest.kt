package dralalio.launcher

import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.launcher.App
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import app.launcher.NotificationItem
import app.launcher.NotificationSettings
import app.launcher.PackageUser
import app.launcher.LaunchModeValues
import app.launcher.TermsMigrationManager
import app.launcher.SettingsStore
import app.launcher.OnboardingManager
import app.launcher.HostState
import app.launcher.OnboardingCardFactory
import dralalio.launcher.notification.NotificationListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNotificationListenerService
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import android.service.notification.StatusBarNotification

/** The listener holds each app's notifications (the dot on its icon, its newest text under its label, its preview); dismissing one from the popup cancels it. */
@RunWith(RobolectricTestRunner::class)
class NotificationDotsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun message(text: String) = Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_action_chat)
        .setContentTitle(text).build()

    @Test
    fun notificationsAreHeldPerAppAndADismissCancelsOne() {
        Host.startProviders(app)
        val service = Robolectric.buildService(NotificationListener::class.java).create()
        val listener = service.get()
        val shadow = Shadow.extract<ShadowNotificationListenerService>(listener)
        shadow.addActiveNotification("com.example.chat", 1, message("Hi"))
        listener.onListenerConnected()
        val chat = PackageUser("com.example.chat", listener.activeNotifications[0].user)
        assertEquals(1, listener.holder.getEntry(chat).items.size)

        // a second one arrives while connected: the app's dot counts two
        val key = shadow.addActiveNotification("com.example.chat", 2, message("Lunch?"))
        listener.onNotificationPosted(listener.activeNotifications.single { it.key == key }, null)
        val items = listener.holder.getEntry(chat).items
        assertEquals(listOf("Hi", "Lunch?"), items.map { (it as NotificationItem).title.toString() })

        // dismissed from the app's popup: cancelled through the listener
        (items[1] as NotificationItem).dismiss(GlobalContext.get().get<NotificationSettings>())
        assertEquals(listOf(1), listener.activeNotifications.map { it.id })
        service.destroy()
    }

    /** Home open with the chat app installed, the dots on and the listener connected. */
    private fun startHome(): Pair<ActivityController<HomeActivity>, ServiceController<NotificationListener>> {
        Host.startProviders(app)
        Apps.install(app, "com.example.chat", "Chat")
        // the dots are on, and the listener has notification access
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, NotificationListener::class.java).flattenToString())
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val service = Robolectric.buildService(NotificationListener::class.java).create()
        service.get().onListenerConnected()
        return home to service
    }

    private fun row(activity: HomeActivity): TextView {
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }
            .single { (it.tag as? App)?.componentKey?.packageName == "com.example.chat" }
    }

    /** The dot on the chat app's row: the app's icon stands at the row's start; the dot is a layer on it. */
    private fun dot(activity: HomeActivity): Any? {
        val icon = row(activity).compoundDrawablesRelative[0]
        assertNotNull(icon)
        return (icon as? android.graphics.drawable.LayerDrawable)?.getDrawable(1)
    }

    private fun post(listener: NotificationListener, title: String, text: String, intent: android.app.PendingIntent? = null, id: Int = 1, autoCancel: Boolean = false): StatusBarNotification {
        val n = Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle(title).setContentText(text).setContentIntent(intent).setAutoCancel(autoCancel).build()
        // posted by the app for the device's user
        val key = Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification(StatusBarNotification("com.example.chat", "com.example.chat", id, null,
            0, 0, 0, n, android.os.Process.myUserHandle(), System.currentTimeMillis()))
        return listener.activeNotifications.single { it.key == key }.also { listener.onNotificationPosted(it, null) }
    }

    @Test
    fun anAppsRowShowsItsDotAndTextWhileItHasNotifications() {
        val (home, service) = startHome()
        val activity = home.get()
        val listener = service.get()
        fun row() = row(activity)
        fun dot() = dot(activity)
        assertNull(dot())
        // the label alone (Robolectric's legacy graphics label the app with its package name)
        val label = row().text.toString()

        val open = android.app.PendingIntent.getActivity(app, 0, Intent("com.example.chat.OPEN"), android.app.PendingIntent.FLAG_IMMUTABLE)
        val sbn = post(listener, "Hi", "Lunch at noon?", open, autoCancel = true)
        assertNotNull(dot())
        // its title and text stand under the app's label
        assertEquals("$label\nHi · Lunch at noon?", row().text.toString())
        // the item menu previews it
        assertTrue(row().performLongClick())
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val preview = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.single { it.title.toString() == "Hi" }
        // a tap on the preview opens the notification's content
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(preview)
        assertEquals("com.example.chat.OPEN", shadowOf(app).nextStartedActivity.action)
        // set to cancel on its tap: the tap cancels it
        assertEquals(emptyList<Int>(), listener.activeNotifications.map { it.id })

        listener.onNotificationRemoved(sbn, null)
        assertNull(dot())
        assertEquals(label, row().text.toString())
        service.destroy()
    }

    /** A notification with an empty title and one with its text only: the item menu names each by its text, as the row previews it (not a blank entry, not the package name). */
    @Test
    fun theItemMenuNamesANotificationWithoutATitleByItsText() {
        val (home, service) = startHome()
        post(service.get(), "", "Lunch at noon?", android.app.PendingIntent.getActivity(app, 0, Intent("com.example.chat.LUNCH"), android.app.PendingIntent.FLAG_IMMUTABLE))
        // the text-only one opens by its full-screen intent (it has no content intent)
        val textOnly = Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_action_chat).setContentText("Here")
            .setFullScreenIntent(android.app.PendingIntent.getActivity(app, 1, Intent("com.example.chat.HERE"), android.app.PendingIntent.FLAG_IMMUTABLE), false).build()
        val key = Shadow.extract<ShadowNotificationListenerService>(service.get()).addActiveNotification(StatusBarNotification("com.example.chat", "com.example.chat", 2, null,
            0, 0, 0, textOnly, android.os.Process.myUserHandle(), System.currentTimeMillis()))
        service.get().onNotificationPosted(service.get().activeNotifications.single { it.key == key }, null)
        assertTrue(row(home.get()).performLongClick())
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        assertEquals(listOf("Here", "Lunch at noon?"), (0 until menu.size()).map { menu.getItem(it) }.filter { it.groupId == 2 }.map { it.title.toString() })
        // a tap on the second opens that one's content
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick((0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == "Lunch at noon?" })
        assertEquals("com.example.chat.LUNCH", shadowOf(app).nextStartedActivity?.action)
        // not set to cancel on its tap: it stays
        assertEquals(listOf(1, 2), service.get().activeNotifications.map { it.id }.sorted())
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick((0 until menu.size()).map { menu.getItem(it) }.single { it.title.toString() == "Here" })
        assertEquals("com.example.chat.HERE", shadowOf(app).nextStartedActivity?.action)
        service.destroy()
    }

    /** A notification removed (read elsewhere) while the app's item menu shows leaves the menu; the app's other one (posted twice under its key) stays once, and a tap on it, with nothing to open, says so. */
    @Test
    fun aNotificationRemovedWhileTheItemMenuShowsLeavesIt() {
        val (home, service) = startHome()
        val read = post(service.get(), "Hi", "Lunch at noon?")
        val bob = post(service.get(), "Bob", "Here", id = 2)
        // posted again (an update under its key): it stands once
        service.get().onNotificationPosted(bob, null)
        assertTrue(row(home.get()).performLongClick())
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        service.get().onNotificationRemoved(read, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Bob"), (0 until menu.size()).map { menu.getItem(it) }.filter { it.groupId == 2 }.map { it.title.toString() })
        // a tap on one with nothing to open says so
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).onMenuItemClickListener.onMenuItemClick(menu.getItem(menu.size() - 1))
        assertEquals(app.getString(R.string.error_app_not_available), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        service.destroy()
    }

    /** Reconnected, the listener takes the active notifications as the system lists them (newest first): the row still previews the newest. */
    @Test
    fun afterTheListenerReconnectsTheRowPreviewsTheNewestNotification() {
        val (home, service) = startHome()
        val listener = service.get()
        listener.onListenerDisconnected()
        val now = System.currentTimeMillis()
        listOf("Lunch?" to now, "Hi" to now - 60_000L).forEachIndexed { i, (title, time) ->
            Shadow.extract<ShadowNotificationListenerService>(listener).addActiveNotification(StatusBarNotification("com.example.chat",
                "com.example.chat", i + 1, null, 0, 0, 0, message(title), android.os.Process.myUserHandle(), time))
        }
        listener.onListenerConnected()
        assertTrue(row(home.get()).text.endsWith("Lunch?"))
        // disconnected (access taken away): the app's dot goes at once
        listener.onListenerDisconnected()
        assertNull(dot(home.get()))
        service.destroy()
    }

    /** A very long text: the row shows its label and one line of preview (ending in an ellipsis), not the whole text wrapped down the list. */
    @Test
    fun aVeryLongTextTakesOneLineUnderTheLabel() {
        val (home, service) = startHome()
        post(service.get(), "Mail", "word ".repeat(300))
        assertEquals(2, row(home.get()).maxLines)
        assertEquals(android.text.TextUtils.TruncateAt.END, row(home.get()).ellipsize)
        service.destroy()
    }

    @Test
    fun dotsSwitchedOffWhileHomeIsAwayAreGoneWhenItComesBack() {
        val (home, service) = startHome()
        val label = row(home.get()).text.toString()
        post(service.get(), "Hi", "Lunch at noon?")
        assertNotNull(dot(home.get()))
        // the dots switched off in settings: home comes back without the dot and the preview
        home.pause().stop()
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false).commit()
        home.restart().start().resume()
        assertNull(dot(home.get()))
        assertEquals(label, row(home.get()).text.toString())
        service.destroy()
    }

    /** A group: its summary stands behind its children; dismissing one child leaves the group, the last one takes the summary with it. */
    @Test
    fun aGroupsSummaryStandsBehindItsChildrenAndGoesWithTheLast() {
        Host.startProviders(app)
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, NotificationListener::class.java).flattenToString())
        val service = Robolectric.buildService(NotificationListener::class.java).create()
        val listener = service.get()
        listener.onListenerConnected()
        val shadow = Shadow.extract<ShadowNotificationListenerService>(listener)
        fun post(id: Int, title: String, summary: Boolean = false, group: String = "chats") {
            val n = Notification.Builder(app, "chat").setSmallIcon(android.R.drawable.sym_action_chat).setContentTitle(title).setGroup(group).setGroupSummary(summary).build()
            val key = shadow.addActiveNotification(android.service.notification.StatusBarNotification("com.example.chat", "com.example.chat", id, null,
                0, 0, 0, n, android.os.Process.myUserHandle(), System.currentTimeMillis()))
            listener.onNotificationPosted(listener.activeNotifications.single { it.key == key }, null)
        }
        post(1, "Ann"); post(2, "Bob"); post(3, "2 new messages", summary = true)
        val dots = GlobalContext.get().get<app.launcher.NotificationDots>()
        val held = dots.notifications("com.example.chat", android.os.Process.myUserHandle())
        // the row and the previews show the messages, not the summary
        assertEquals(listOf("Ann", "Bob"), held.map { it.title.toString() })
        held[0].dismiss(GlobalContext.get().get<NotificationSettings>())
        assertEquals(listOf(2, 3), listener.activeNotifications.map { it.id })
        held[1].dismiss(GlobalContext.get().get<NotificationSettings>())
        assertEquals(emptyList<Int>(), listener.activeNotifications.map { it.id })
        // a summary with none of its group held stands for its group
        post(4, "3 new mails", summary = true, group = "mail")
        assertEquals("3 new mails", dots.notifications("com.example.chat", android.os.Process.myUserHandle()).last().title.toString())
        service.destroy()
    }

    /** The dialog shown last, which asks for notification access (the notification onboarding). */
    private fun theAccessDialog(): android.view.View {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView
        assertTrue(ScreenTaps.texts(dialog).toString(), ScreenTaps.texts(dialog).any { it.startsWith(app.getString(R.string.notification_onboarding_message)) })
        // its sample card shows a sample message, not a blank card
        assertTrue(ScreenTaps.texts(dialog).toString(), app.getString(R.string.notification_onboarding_button_preview_sender) in ScreenTaps.texts(dialog))
        return dialog
    }

    /** The notifications sheet's previews switched on without notification access: the notification onboarding asks for it; its Enable opens the access settings. */
    @Test
    fun previewsSwitchedOnWithoutAccessAskForItAndEnableOpensTheAccessSettings() {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        val root = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java).setup().get().findViewById<android.view.View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Notifications")
        ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Notification previews")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = theAccessDialog()
        ScreenTaps.click(dialog, app.getString(R.string.button_enable))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }

    /** With notification access, the notifications sheet's previews switched off are stored off. */
    @Test
    fun previewsSwitchedOffInTheNotificationsSheetAreStoredOff() {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, NotificationListener::class.java).flattenToString())
        val prefs = GlobalContext.get().get<SharedPreferences>()
        prefs.edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true).commit()
        val root = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java).setup().get().findViewById<android.view.View>(R.id.root_view)!!
        ScreenTaps.click(root, "Features")
        ScreenTaps.click(root, "Notifications")
        ScreenTaps.click(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "Notification previews")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prefs.getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", true))
    }

    /**
     * The flattened Features screen's Previews switched on without notification access: the
     * notification onboarding asks for it and the switch stays off; access granted through it, the
     * screen back: the switch shows on.
     */
    @Test
    fun theFlattenedFeaturesPreviewsSwitchedOnWithoutAccessAskForItAndShowOnOnceGranted() {
        Host.startProviders(app)
        GlobalContext.get().get<TermsMigrationManager>().saveAcceptedVersion(LaunchModeValues.V2)
        GlobalContext.get().get<SettingsStore>().put("use_flattened_feature_settings", true)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        val settings = Robolectric.buildActivity(dralalio.launcher.settings.SettingsActivity::class.java).setup()
        val root = settings.get().findViewById<android.view.View>(R.id.root_view)!!
        ScreenTaps.click(root, "Productivity")
        ScreenTaps.click(root, "Previews")
        val dialog = theAccessDialog()
        assertFalse(GlobalContext.get().get<SharedPreferences>().getBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false))
        ScreenTaps.click(dialog, app.getString(R.string.button_enable))
        // access granted in the system's settings, then back to the screen
        settings.pause().stop()
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, NotificationListener::class.java).flattenToString())
        settings.restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        val title = ArrayList<android.view.View>().also { root.findViewsWithText(it, "Previews", android.view.View.FIND_VIEWS_WITH_TEXT) }.first()
        val tile = generateSequence(title) { it.parent as? android.view.View }.first { it.isClickable }
        assertTrue((tile.findViewById<android.view.ViewGroup>(R.id.map_widget_frame).getChildAt(0) as android.widget.CompoundButton).isChecked)
    }

    /** The notification tip's Enable on home without notification access: the notification onboarding asks for it. */
    @Test
    fun theNotificationTipsEnableWithoutAccessAsksForIt() {
        app.getSharedPreferences(app.packageName + "_preferences", android.content.Context.MODE_PRIVATE).edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.startProviders(app)
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get()
        GlobalContext.get().get<OnboardingManager>().setOnboardingFlag(false, 16L)
        shadowOf(Looper.getMainLooper()).idle()
        val tip = GlobalContext.get().get<HostState>().homeFragment.items2.filterIsInstance<OnboardingCardFactory.TipCard>()
            .single { it.message.toString() == app.getString(R.string.notification_onboarding_title_v2) }
        @Suppress("UNCHECKED_CAST")
        (tip.onAction as (Any?, Any?) -> Any?).invoke(tip, android.view.View(activity))
        Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        theAccessDialog()
    }

    /** With notification access, the notification tip's Enable on home: the apps' dots show at once (they showed only once home was left and came back). */
    @Test
    fun theNotificationTipsEnableWithAccessShowsTheDotsAtOnce() {
        val (home, service) = startHome()
        GlobalContext.get().get<SharedPreferences>().edit().putBoolean("dralalio.launcher.key.NOTIFICATION_DOTS", false).commit()
        post(service.get(), "Hi", "Lunch at noon?")
        GlobalContext.get().get<OnboardingManager>().setOnboardingFlag(false, 16L)
        assertNull(dot(home.get()))
        val tip = GlobalContext.get().get<HostState>().homeFragment.items2.filterIsInstance<OnboardingCardFactory.TipCard>()
            .single { it.message.toString() == app.getString(R.string.notification_onboarding_title_v2) }
        @Suppress("UNCHECKED_CAST")
        (tip.onAction as (Any?, Any?) -> Any?).invoke(tip, android.view.View(home.get()))
        assertNotNull(dot(home.get()))
        service.destroy()
    }

    /** The system binds the listener it is granted by the listener action, guarded by the bind permission. */
    @Test
    fun theSystemFindsTheNotificationListenerToBind() {
        Host.startProviders(app)
        val found = app.packageManager.queryIntentServices(Intent(android.service.notification.NotificationListenerService.SERVICE_INTERFACE).setPackage(app.packageName), 0)
        assertEquals(NotificationListener::class.java.name, found.single().serviceInfo.name)
        assertEquals(android.Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, found.single().serviceInfo.permission)
    }
}
