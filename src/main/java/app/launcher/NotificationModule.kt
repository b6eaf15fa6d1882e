package app.launcher

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/** The notification services that the home activity and the start fetch. */
object NotificationModule {
    @JvmStatic
    fun module(): Module = module {
        single { NotificationStore(androidContext()) }
        single { NotificationSettings(androidContext(), get(), androidContext().resources, get<ApplicationScope>()) }
        // The apps' notification dots: the listener's holder tells it of each app's changes.
        single { NotificationDots(get()) } bind TipsState::class
    }
}
