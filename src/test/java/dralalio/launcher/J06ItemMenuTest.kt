package dralalio.launcher

import android.content.Intent
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.ui.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.util.ReflectionHelpers

/** J06: a long press on an app opens its menu: the app's shortcuts, add to home, hide, app info, uninstall. */
@RunWith(RobolectricTestRunner::class)
// Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class J06ItemMenuTest {
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

    @Test
    fun longPressShowsTheAppsShortcutsAndActions() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        Apps.install(app, "com.example.mail", "Mail")
        val compose = ShortcutInfo.Builder(app, "compose").setShortLabel("Compose").setIntent(Intent(Intent.ACTION_SEND)).build()
        ReflectionHelpers.setField(compose, "mPackageName", "com.example.mail")
        shadowOf(app.getSystemService(LauncherApps::class.java)).addDynamicShortcut(compose)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val row = (0 until list.childCount).mapNotNull { list.getChildAt(it) as? TextView }.single { it.text == "Mail" }

        assertTrue(row.performLongClick())
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        val titles = (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() }
        assertEquals(listOf("Compose", "Add to home screen", "Hide app", "App info", "Uninstall", "Add to category"), titles)

        // "Add to home screen" puts the app among the favorites (their row, below the cards)
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        val favorites = list.findViewHolderForAdapterPosition(activity.homeListController.favoritesPosition)!!.itemView as RecyclerView
        assertEquals("Mail", (favorites.findViewHolderForAdapterPosition(0)!!.itemView as TextView).text)

        // "Uninstall" asks the system to delete the package
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(4))
        val uninstall = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE, uninstall.action)
        assertEquals("package:com.example.mail", uninstall.dataString)

        // "Hide app" takes it off the list
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(2))
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals(activity.homeListController.favoritesPosition + 1, list.adapter!!.itemCount)
    }
}
