package dralalio.launcher

import android.app.Notification
import app.launcher.NotificationItem
import app.launcher.NotificationSettings
import app.launcher.PackageUser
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

/** J17: the listener holds each app's notifications (its dot and preview); dismissing one from the popup cancels it. */
@RunWith(RobolectricTestRunner::class)
class J17NotificationDotsTest {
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
}
