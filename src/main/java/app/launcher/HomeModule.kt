package app.launcher

import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** The home screen's controller, built by HomeFragment, the app-wide launcher state, and the home list state with what its fragment is built from. */
object HomeModule {
    @JvmStatic
    fun module(): Module = module {
        single { get<HostState>().homeFragment.homeController }
        single { LauncherState(get<SharedPreferences>()) }
        // The home list state and what its fragment is built from. The start hands the factory's
        // first five values to the home fragment and the session's five to the item loader, under
        // the same names: the session holds the same five. The start attaches the state to the
        // state owner's store.
        single { StateOwner() }
        single { ObserverRegistry() }
        // The list adapter's item source is the item list built with no dependencies; the list
        // items' theme source is the custom icon colour store.
        single<ItemDataSource> { get<NoOpInitializer>() }
        single<ItemSource> { ColorPreferencesImpl(get()) }
        single { InfoCardsPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        single { AtAGlanceStyleController(get(), get(), get(), get(), get(), get(), get()) }
        single { ItemPair(get(), get()) }
        single { TileHost(get()) }
        // The home fragment registers with the group-change observers of its sections.
        single<SectionCallbacks> { SectionCallbacksImpl() }
        single {
            HostFactory(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get())
        }
        single {
            val factory = get<HostFactory>()
            val session = SessionState(factory.resources, factory.wallpaperManager, factory.attributeApplier,
                factory.ioDispatcher, factory.themeRepository)
            HostState(HostConfig(androidContext()), get<StateOwner>(), session, 0).also {
                it.adapter = ItemListAdapter(it, get(), factory.displayer, factory.wallpaperManager, get())
            }
        }
    }
}
