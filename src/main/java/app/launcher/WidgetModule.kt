package app.launcher

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** The widget services that the home activity and the start fetch. */
object WidgetModule {
    @JvmStatic
    fun module(): Module = module {
        single { WidgetStore(androidContext()) }
        single { WidgetRepository(androidContext(), get(), get<WallpaperLoader>(), get()) }
        single { WidgetCache() }
    }
}
