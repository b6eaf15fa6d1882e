package dralalio.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.launcher.FavoritesSourceImpl
import app.launcher.FavoritesTopPaddingController
import dralalio.launcher.ui.HomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf

/** J05: the favorites show on home in their order, a drag reorders them and the order is kept; the top padding stays in its limits. */
@RunWith(RobolectricTestRunner::class)
// Native graphics: LauncherActivityInfo.getLabel drops the characters that the paint has no glyph for.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class J05FavoritesTest {
    private val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)

    @Test
    fun movingAFavoriteReordersTheHomeFavoritesAndIsKept() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val favorites = GlobalContext.get().get<FavoritesSourceImpl>(FavoritesSourceImpl::class)
        listOf("Phone", "Camera", "Browser").forEach { favorites.add(Apps.install(app, "com.example.${it.lowercase()}", it)) }
        val activity = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        val controller = activity.homeListController
        fun favoritesRow(): RecyclerView {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return list.findViewHolderForAdapterPosition(controller.favoritesPosition)!!.itemView as RecyclerView
        }
        fun shown(): List<String> {
            val row = favoritesRow()
            return (0 until row.adapter!!.itemCount).map { (row.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString() }
        }
        assertEquals(listOf("Phone", "Camera", "Browser"), shown())

        // Browser is dragged over Camera and Phone to the top and dropped there, as the drag helper reports it
        val row = favoritesRow()
        val browser = row.findViewHolderForAdapterPosition(2)!!
        val drag = controller.favoritesDragCallback
        assertTrue(drag.onMove(row, browser, row.findViewHolderForAdapterPosition(1)!!))
        assertTrue(drag.onMove(row, browser, row.findViewHolderForAdapterPosition(0)!!))
        drag.clearView(row, browser)
        assertEquals(listOf("Browser", "Phone", "Camera"), shown())
        val kept = FavoritesSourceImpl(GlobalContext.get().get<SharedPreferences>(SharedPreferences::class))
        assertEquals(listOf("browser", "phone", "camera"), kept.favorites().map { it.packageName.removePrefix("com.example.") })
    }

    @Test
    fun topPaddingIsKeptAsAShareOfItsLimitAndClampedToTheMinimum() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val padding = GlobalContext.get().get<FavoritesTopPaddingController>(FavoritesTopPaddingController::class)
        val res = app.resources
        val max = res.getDimensionPixelSize(R.dimen.home_screen_top_padding_max)
        val min = res.getDimensionPixelSize(R.dimen.favorites_top_padding_min_default)
        padding.rawTopPadding = 10 * max
        padding.containerHeight = 10 * max

        padding.setTopPaddingPercentage(0.75f)
        assertEquals(Math.round(max * 0.75f), padding.topPadding)
        assertEquals(0.75f, padding.prefs.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 0f))

        padding.setTopPaddingPercentage(0.1f)
        assertEquals(min, padding.topPadding)
    }
}
