package app.launcher

import org.koin.core.module.Module
import org.koin.dsl.module

/** The theming services that the home activity fetches. */
object ThemeModule {
    @JvmStatic
    fun module(): Module = module {
        single { FabAppearance() }
    }
}
