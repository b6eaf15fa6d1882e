package dralalio.launcher

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.launcher.CategoryHeaderViewHolder
import app.launcher.CategoryThumbnailViewHolder
import app.launcher.CollectionWallpaper
import app.launcher.WallpaperTileViewHolder
import com.sun.net.httpserver.HttpServer
import dralalio.launcher.theming.editor.ThemeEditorActivity
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.launcher.CardViewHolder
import app.launcher.WallpaperSource
import dralalio.launcher.theming.editor.WallpaperCropView
import org.robolectric.annotation.GraphicsMode

/**
 * The wallpaper collection asks the wallpaper server (launcher.api.url) for its manifest: while
 * the server can't be reached it shows the error card and asks again every 20 s; the manifest's
 * wallpapers show by category, and a picked one is downloaded into the theme editor.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperCollectionTest {
    private val app = RuntimeEnvironment.getApplication()
    private val port = ServerSocket(0).use { it.localPort }
    private var server: HttpServer? = null
    private val requests = AtomicInteger()
    private val images = java.util.concurrent.CopyOnWriteArrayList<String>()

    @After
    fun stop() {
        Host.stopApi(server)
    }

    /** The manifest: two Nature wallpapers, then [more] (further entries, each led by a comma); w1's image is narrower than the others'. */
    private fun serveManifest(more: String = "") {
        fun png(width: Int) = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(width, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val image = png(90)
        val first = png(80)
        val manifest = """{"updated":1700000000000,"wallpapers":[
            {"id":"w1","type":"image","location":"http://127.0.0.1:$port/w1.jpg","title":"Falls","categoryName":"Nature"},
            {"id":"w2","type":"image","location":"http://127.0.0.1:$port/w2.jpg","title":"Dunes","categoryName":"Nature"}$more]}"""
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/wallpapers/manifest") { exchange ->
                requests.incrementAndGet()
                val body = manifest.toByteArray()
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            // the wallpapers' images
            createContext("/") { exchange ->
                images.add(exchange.requestURI.path)
                val body = if (exchange.requestURI.path == "/w1.jpg") first else image
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
    }

    private fun open(): WallpaperCollectionActivity {
        System.setProperty("launcher.api.url", "http://127.0.0.1:$port/")
        Host.startProviders(app)
        GlobalContext.get().get<SharedPreferences>().edit().putInt("dralalio.launcher.key.TERMS_ACCEPTED_VERSION", 2).commit()
        Host.awaitStartColours()
        return Robolectric.buildActivity(WallpaperCollectionActivity::class.java).setup().get()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun texts(activity: WallpaperCollectionActivity) =
        views(activity.recyclerView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    private inline fun <reified T> holders(activity: WallpaperCollectionActivity): List<T> =
        (0 until activity.recyclerView.childCount).map { activity.recyclerView.getChildViewHolder(activity.recyclerView.getChildAt(it)) }.filterIsInstance<T>()

    @Test
    fun anUnreachableServerShowsTheErrorCardAndIsAskedAgainTwentySecondsLater() {
        val activity = open()
        val unreachable = app.getString(R.string.error_no_server_connection)
        Host.waitFor { unreachable in texts(activity) }
        assertTrue(unreachable in texts(activity))
        // a tap on the card tells that the device is offline
        ScreenTaps.click(activity.recyclerView, unreachable)
        assertTrue(ScreenTaps.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView).contains(app.getString(R.string.error_no_network_v2)))

        // the server comes up: nothing is asked before the 20 s are over, then the list shows
        serveManifest()
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS)
        assertEquals(0, requests.get())
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        Host.waitFor { holders<CategoryThumbnailViewHolder>(activity).isNotEmpty() }
        assertTrue(requests.get() > 0)
        assertFalse(unreachable in texts(activity))
        assertEquals(listOf("Nature"), holders<CategoryThumbnailViewHolder>(activity).map { it.nameView.text.toString() })
        // the closed category shows its first wallpaper's image
        Host.waitFor { images.isNotEmpty() }
        assertEquals(listOf("/w1.jpg"), images.distinct())
    }

    /** The collection's first row stands right below the toolbar (the list started a toolbar's height lower, rows vanishing in the gap). */
    @Test
    fun theFirstRowStandsRightBelowTheToolbar() {
        serveManifest()
        val activity = open()
        Host.waitFor { holders<CategoryThumbnailViewHolder>(activity).isNotEmpty() }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val first = activity.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        val toolbar = activity.findViewById<View>(R.id.toolbar_background)
        // the row's own margin inside the list's top padding, right below the toolbar
        assertEquals(toolbar.bottom + first.top - activity.recyclerView.paddingTop, IntArray(2).also(first::getLocationOnScreen)[1])
        assertEquals(View.GONE, activity.loadingAnimationView.visibility) // the loader gone from over the list
    }

    @Test
    fun aServerThatStaysUnreachableIsAskedAgainEveryTwentySeconds() {
        // a server that drops every connection at once; each ask for the manifest is counted
        val drops = AtomicInteger()
        val down = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"))
        thread(isDaemon = true) {
            while (true) (runCatching { down.accept() }.getOrNull() ?: break).use { connection ->
                val request = runCatching { connection.getInputStream().bufferedReader().readLine() }.getOrNull().orEmpty()
                if ("/wallpapers/manifest" in request) drops.incrementAndGet()
            }
        }
        val activity = open()
        Host.waitFor { app.getString(R.string.error_no_server_connection) in texts(activity) }
        val ask = drops.get()
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS)
        Host.waitFor { drops.get() == 2 * ask }
        // still down: asked again 20 s after that
        var waited = 0
        Host.waitFor { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); waited++; drops.get() == 3 * ask }
        down.close()
        assertEquals(3 * ask, drops.get())
        assertTrue("asked again after $waited s", waited >= 18)
    }

    @Test
    fun aPickedWallpaperOpensInTheThemeEditor() {
        serveManifest()
        val activity = open()
        Host.waitFor { holders<CategoryThumbnailViewHolder>(activity).isNotEmpty() }
        assertEquals(app.getString(R.string.wallpaper_collection_title), activity.headerTextView.text.toString())
        // a category opens on a tap and shows its wallpapers
        holders<CategoryThumbnailViewHolder>(activity).single().itemView.performClick()
        Host.waitFor { holders<WallpaperTileViewHolder>(activity).size == 2 }
        val tiles = holders<WallpaperTileViewHolder>(activity)
        assertEquals(listOf("Falls", "Dunes"), tiles.map { it.nameView.text.toString() })

        tiles[1].itemView.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ThemeEditorActivity::class.java.name, started.component!!.className)
        val source = started.extras!!.getParcelable("arg_wallpaper_source", CollectionWallpaper::class.java)!!
        assertEquals("w2", source.id)
        // the editor downloads it and shows it
        val editor = Robolectric.buildActivity(ThemeEditorActivity::class.java, started).setup().get()
        val wallpaper = editor.findViewById<WallpaperCropView>(R.id.wallpaper_view)!!
        Host.waitFor { wallpaper.bitmap != null }
        assertEquals(92, wallpaper.bitmap!!.width) // with its 1 px transparent border
    }

    /** A picked wallpaper that can't be downloaded shows the error over the editor (the editor stayed blank). */
    @Test
    fun aPickedWallpaperThatCantBeDownloadedShowsTheError() {
        serveManifest()
        server!!.createContext("/w1.jpg") { exchange -> exchange.sendResponseHeaders(404, -1); exchange.close() }
        val activity = open()
        Host.waitFor { holders<CategoryThumbnailViewHolder>(activity).isNotEmpty() }
        holders<CategoryThumbnailViewHolder>(activity).single().itemView.performClick()
        Host.waitFor { holders<WallpaperTileViewHolder>(activity).size == 2 }
        holders<WallpaperTileViewHolder>(activity)[0].itemView.performClick()
        Robolectric.buildActivity(ThemeEditorActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        Host.waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        val shown = views(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(app.getString(R.string.error_something_went_wrong), shown.first())
        assertTrue(shown.toString(), shown.any { "Failed to download wallpaper image" in it })
    }

    /** An open category's heading takes the list's width, its wallpapers two to a row (every row took half the width). */
    @Test
    fun anOpenCategorysHeadingTakesTheListsWidthAndItsWallpapersShareARow() {
        serveManifest()
        val activity = open()
        Host.waitFor { holders<CategoryThumbnailViewHolder>(activity).isNotEmpty() }
        holders<CategoryThumbnailViewHolder>(activity).single().itemView.performClick()
        Host.waitFor { holders<WallpaperTileViewHolder>(activity).size == 2 }
        val list = activity.recyclerView
        assertEquals(list.width - list.paddingLeft - list.paddingRight, holders<CategoryHeaderViewHolder>(activity).single().itemView.width)
        assertEquals("Nature", holders<CategoryHeaderViewHolder>(activity).single().nameView.text.toString())
        assertEquals(1, holders<WallpaperTileViewHolder>(activity).map { it.itemView.top }.distinct().size)
        // a tap on the heading closes the category
        holders<CategoryHeaderViewHolder>(activity).single().itemView.performClick()
        Host.waitFor { holders<WallpaperTileViewHolder>(activity).isEmpty() }
    }

    /** An open category lists only its own wallpapers, not another category's. */
    @Test
    fun anOpenCategoryListsOnlyItsOwnWallpapers() {
        serveManifest(""",{"id":"w3","type":"image","location":"http://127.0.0.1:$port/w3.jpg","title":"Towers","categoryName":"City"}""")
        val activity = open()
        Host.waitFor { holders<CategoryThumbnailViewHolder>(activity).size == 2 }
        holders<CategoryThumbnailViewHolder>(activity).first().itemView.performClick()
        Host.waitFor { holders<WallpaperTileViewHolder>(activity).size >= 2 }
        assertEquals(listOf("Falls", "Dunes"), holders<WallpaperTileViewHolder>(activity).map { it.nameView.text.toString() })
        activity.onBackPressedDispatcher.onBackPressed() // Back closes the open category, the screen stays
        Host.waitFor { holders<WallpaperTileViewHolder>(activity).isEmpty() }
        assertEquals(emptyList<WallpaperTileViewHolder>(), holders<WallpaperTileViewHolder>(activity))
        assertFalse(activity.isFinishing)
    }

    /** The texts of the sheet that the card at the list's end opens. */
    private fun missingWallpaperHint(activity: WallpaperCollectionActivity): List<String> {
        val missing = app.getString(R.string.wallpaper_missing_wallpaper_hint_title)
        Host.waitFor { holders<CardViewHolder>(activity).any { it.headerView.text.toString() == missing } }
        holders<CardViewHolder>(activity).single { it.headerView.text.toString() == missing }.itemView.performClick()
        ShadowLooper.idleMainLooper()
        return ScreenTaps.texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)
    }

    /** The card at the list's end shows how a picture of one's own becomes a theme's wallpaper (its tap did nothing). */
    @Test
    fun theMissingWallpaperCardShowsHowToUseAPictureOfOnesOwn() {
        serveManifest()
        val activity = open()
        val sheet = missingWallpaperHint(activity)
        assertTrue(sheet.toString(), sheet.containsAll(listOf(app.getString(R.string.wallpaper_missing_wallpaper_hint_title), app.getString(R.string.wallpaper_missing_wallpaper_hint_step_3))))
        assertFalse(activity.isFinishing)
        val last = activity.recyclerView.findViewHolderForAdapterPosition(activity.adapter.itemCount - 1) as? CardViewHolder
        assertEquals(app.getString(R.string.wallpaper_missing_wallpaper_hint_title), last?.headerView?.text?.toString())
    }

    /** The hint's last step names the share target that takes the picture, as the share sheet lists it (it listed only "Launcher"). */
    @Test
    fun theMissingWallpaperHintNamesTheShareTargetOfThePicture() {
        serveManifest()
        val step = missingWallpaperHint(open()).single { it.startsWith("Choose ") }
        val pm = app.packageManager
        val target = pm.queryIntentActivities(Intent(Intent.ACTION_SEND).setType("image/jpeg"), 0).single { it.activityInfo.packageName == app.packageName }
        assertEquals("Choose ${pm.getApplicationLabel(app.applicationInfo)} · ${target.loadLabel(pm)}.", step)
    }

    @Test
    fun theOwnImageCardOpensTheImagePickerAndThePickedImageOpensInTheThemeEditor() {
        serveManifest()
        val activity = open()
        Host.waitFor { holders<CardViewHolder>(activity).isNotEmpty() }
        val ownImage = app.getString(R.string.wallpaper_unavailable_dialog_select_new_wallpaper)
        holders<CardViewHolder>(activity).single { it.headerView.text.toString() == ownImage }.itemView.performClick()

        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.action)
        val image = Uri.parse("content://media/external/images/media/1")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(image))
        val started = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == ThemeEditorActivity::class.java.name }
        assertEquals(image, started.extras!!.getParcelable("arg_wallpaper_source", WallpaperSource.UserPicked::class.java)!!.uri)
        // back from the editor, the card opens the picker again
        holders<CardViewHolder>(activity).single { it.headerView.text.toString() == ownImage }.itemView.performClick()
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
        // the card stands first, above the categories
        assertEquals(ownImage, (activity.recyclerView.findViewHolderForAdapterPosition(0) as? CardViewHolder)?.headerView?.text?.toString())
        // the picker closed without a pick: the card opens it again
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        holders<CardViewHolder>(activity).single { it.headerView.text.toString() == ownImage }.itemView.performClick()
        assertEquals(MediaStore.ACTION_PICK_IMAGES, shadowOf(activity).nextStartedActivityForResult?.intent?.action)
    }
}
