package dralalio.launcher

import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.SharedPreferences
import app.launcher.IconLoader2
import app.launcher.HostState
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.core.startup.KoinInitializer
import dralalio.launcher.ui.HomeActivity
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

/** The application starts the graph once from the manifest's startup provider; a second start is refused. */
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
}
