package dralalio.launcher

import android.content.SharedPreferences
import app.launcher.HostState
import dralalio.launcher.core.LauncherApplication
import dralalio.launcher.core.startup.KoinInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinApplicationAlreadyStartedException
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
