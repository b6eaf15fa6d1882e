package dralalio.launcher

import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import app.launcher.IconLoader2
import app.launcher.HostState
import app.launcher.ImageLoaders
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import com.sun.net.httpserver.HttpServer
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.core.startup.KoinInitializer
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinApplicationAlreadyStartedException
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress

/** J01: the application starts the graph once from the manifest's startup provider; a second start is refused. */
@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    @Test
    fun startsTheGraphOnceAndRefusesASecondStart() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        assertTrue(app is LauncherApplication)
        val koin = GlobalContext.get()
        // AppStartup ran after KoinInitializer: the home list state is built and the version stored
        assertNotNull(koin.get<HostState>(HostState::class).homeFragment)
        assertEquals(1614, koin.get<SharedPreferences>(SharedPreferences::class).getInt("dralalio.launcher.key.VERSION_NAME", 0))
        assertThrows(KoinApplicationAlreadyStartedException::class.java) { KoinInitializer().create(app) }
    }

    @Test
    fun lowMemoryMakesTheMemoryListenersGiveTheirCacheBack() {
        val app = RuntimeEnvironment.getApplication() as LauncherApplication
        Host.startProviders(app)
        Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup()
        val icons = app.koinRoot.clockWorkspace.listeners.filterIsInstance<IconLoader2>().single()
        val before = icons.getCache()
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW)
        assertNotSame(before, icons.getCache())
    }

    /** The app's image loader is the one the application builds, with its fetcher of http images (wallpaper thumbnails). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theAppsImageLoaderFetchesHttpImages() {
        val app = RuntimeEnvironment.getApplication()
        Host.startProviders(app)
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/w.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { body -> body.write(png) } }
        server.start()
        try {
            val request = ImageRequest.Builder(app).data("http://127.0.0.1:${server.address.port}/w.png").build()
            assertTrue(runBlocking { ImageLoaders.get(app).execute(request) } is SuccessResult)
        } finally {
            server.stop(0)
        }
    }
}
