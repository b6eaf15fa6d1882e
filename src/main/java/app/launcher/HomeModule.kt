package app.launcher

import android.content.SharedPreferences
import org.koin.core.module.Module
import org.koin.dsl.module

/** The home screen's controller, built by HomeFragment, and the app-wide launcher state. */
object HomeModule {
    @JvmStatic
    fun module(): Module = module {
        single { get<HostState>().homeFragment.homeController }
        single { LauncherState(get<SharedPreferences>()) }
    }
}
