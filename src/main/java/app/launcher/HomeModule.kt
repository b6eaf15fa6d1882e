package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.backup.widgets.WidgetBackup
import kotlinx.coroutines.Dispatchers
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
        // The info cards' parts that have one plain implementation.
        single<PremiumSource> { PremiumRepository() }
        single<DateTimeTexts> { DateTimeTextsImpl(androidContext()) }
        single<DemoMode> { DemoModeController() }
        single { ClientConfig(androidContext()) }
        single { ClientFactory() }
        single { Requirements() }
        single {
            CalendarCardDependencies(androidContext(), get(), get(), get(), get(), get(), get(), Dispatchers.IO,
                get(), get())
        }
        // The list rows' icon loader.
        single<ExpandHelper> { RowIconLoader(androidContext()) }
        // What the home fragment is built from. Its nodes read the host and session state lazily
        // (both are built from the factory that holds this config).
        single {
            NodeConfig(lazy { get<HostState>() }, lazy { get<HostState>().sessionState }, androidContext(), get(), get(),
                get(), get(), get(), get(), get())
        }
        single { NodeEventBus() }
        single<SectionCallbacks> { SectionCallbacksImpl() }
        single<WidgetBackupProvider> { WidgetBackupProviderImpl(get()) }
        single<WidgetBackup> { get<WidgetBinder>().widgetBackup }
        single {
            PanelCallbacks(get(), get(), get(), androidContext(), Dispatchers.Main, get(), get(), get(), get(), get(),
                get(), get())
        }
        // The values below are only handed on by the home fragment (to its media cards, its item
        // rebuilder and widget replacer sections and its controller's callback list) and read by
        // nothing yet: they stay empty until a reader says what they are.
        single { WidgetCallbacks(null, null, null, null, null, null, null) }
        single { ItemRebuilderSources(null, null) }
        single { SectionCallbacks2(null, null, null) }
        single {
            CardCallbacks(null, get(), get(), get(), HomeController.RenderState(), get(), null, null, null, null, null,
                null, null, null, null, null, null, null)
        }
        // The app icon loader (the screen repository takes it) and its parts: the icon size
        // (IconSizeManager), the icon account and the icon preferences (PreferencesRepository).
        single<IconPackProvider> { IconSizeManager(androidContext(), get()) }
        single { Account2() }
        single<IconHolderProvider> { get<PreferencesRepository>() }
        single { IconLoader2(androidContext(), get(), get(), get(), get(), get(), get()) }
        // Remote fonts as the at-a-glance styles and the settings load them: the downloaded ones.
        single<FontSource> { DownloadedFontSource(get()) }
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
