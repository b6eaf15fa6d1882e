package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.location.LocationManager
import dralalio.launcher.R
import dralalio.launcher.backup.widgets.WidgetBackup
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import java.util.Locale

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
        // items' theme source is the theme manager (ThemedItem reads its palettes, setCustomColor
        // sets its theme colour). The colour preferences with the dots icon colour stand under
        // their own types.
        single<ItemDataSource> { get<NoOpInitializer>() }
        single<ItemSource> { get<WallpaperThemeManager>() }
        single { ColorPreferencesImpl(get()) } bind ColorPreferences::class
        // The clock's texts refresh the cards' presenter when the 12/24-hour setting changes: its time and date texts and the event are made again,
        // on the main thread (a wallpaper or language change refreshes them from a background one).
        single {
            val clock = get<ClockSettings>()
            InfoCardsPresenter(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()).also { cards ->
                (get<DateTimeFormatterKey>() as ClockTextPresenter).workspace.add(cards)
                cards.calendarListeners.add(CalendarListener {
                    MainScope().launch(Dispatchers.Main.immediate) { (cards.dateTimeTexts as DateTimeTextsImpl).update(clock.currentTime); cards.calendarCard?.onChanged() }
                })
            }
        }
        single { AtAGlanceStyleController(get(), get(), get(), get(), get(), get(), get()) }
        // The built-in at-a-glance styles by id, and a theme's style applied through the controller.
        single<StyleParser> { BuiltInStyleParser() }
        single<StyleApplier> { CatalogueStyleApplier(lazy { get<AtAGlanceStyleController>() }) }
        // What the styles controller fetches when a premium style is picked: the pro state (pro stays
        // locked: no licence server is reached) and the paywall.
        single { ProManagerImpl() }
        single { BillingState(get()) }
        single<Paywall> { ProPaywall(androidContext()) }
        // The info cards' parts that have one plain implementation.
        single<PremiumSource> { PremiumRepository() }
        // The texts and the cards' time move on with the clock (its minute, time and time zone changes).
        single<DateTimeTexts> {
            val clock = get<ClockSettings>()
            val time = get<TimeSource>() as TickingTimeSource
            DateTimeTextsImpl(androidContext()).also { texts ->
                clock.tickListeners.addListener(ClockTickListener { time.tick(clock.currentTime); texts.update(clock.currentTime) })
            }
        }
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
        // The controller's home state is the home screen's stored state (its app groups: AppSettings2).
        single {
            CardCallbacks(get<PreferenceStore>(), get(), get(), get(), HomeController.RenderState(), get(), null, null, null, null, null,
                null, null, null, null, null, null, null)
        }
        // The app icon loader (the screen repository takes it) and its parts: the icon size
        // (IconSizeManager), the icon account and the icon preferences (PreferencesRepository).
        single<IconPackProvider> { IconSizeManager(androidContext(), get()) }
        single { Account2() }
        single<IconHolderProvider> { get<PreferencesRepository>() }
        single { IconLoader2(androidContext(), get(), get(), get(), get(), get(), get()) }
        // Remote fonts as the at-a-glance styles and the settings load them: the downloaded ones.
        // The font manager itself, because its readers (the dot view, the at-a-glance styles)
        // cast the FontSource to FontManager for its current font set.
        single<FontSource> { get<dralalio.launcher.text.FontManager>() }
        // The weather card's parts: the system location service and geocoder, the forecast of the
        // stored location, and the unit of the locale (Fahrenheit in the US, Liberia and Myanmar);
        // the card runs on the main thread, as it tells the home screen.
        single<WeatherSource> { WeatherLocationSource(androidContext(), get()) }
        single { androidContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager }
        single {
            val unit = if (Locale.getDefault().country in setOf("US", "LR", "MM")) TemperatureUnit.FAHRENHEIT
            else TemperatureUnit.CELSIUS
            WeatherCardDependencies(androidContext(), get(), get(), get(), get(), get(), get(), get(), MainScope(), Dispatchers.IO,
                get(), unit, Geocoder(androidContext()), DemoWeatherSource())
        }
        // The at-a-glance hint: its history is kept in the preferences, its texts are the app's.
        single { HintHistory(get()) }
        single {
            val context = androidContext()
            HintManager(get(), get(), get(), HintTexts(context.getText(R.string.at_a_glance_hint_title),
                context.getText(R.string.at_a_glance_hint_text), context.getText(R.string.at_a_glance_hint_action),
                context.getText(R.string.at_a_glance_hint_dismiss)))
        }
        // The settings only store their value source: any source does.
        single<ValueSource> { object : ValueSource {} }
        // The launcher-button item is built from the app context; the sections' rows are rewrapped
        // by the home row factory.
        single { ItemIProvider(androidContext()) }
        single<SessionFactory> { HomeRowFactory() }
        // The media section's parts: its group, the scope its work runs in, its dialogs (sheets on
        // the dialog host) and prompts. Its prompt events carry no payload.
        single<GroupProvider> { MediaGroupProvider(get(), androidContext().packageManager) }
        single<SectionOwner> { ScopeSectionOwner(get()) }
        single<DialogPresenter> { SheetDialogPresenter { get() } }
        single<PromptRegistry> { StepPromptRegistry() }
        single { ValueHolder(null) }
        // The widget binder, which builds the widget backup from its grid. The grid's parts are only
        // handed on to the backup and read by nothing yet: they stay empty until a reader says what
        // they are. Its task manager and quick search settings have no members: empty ones.
        single { IconGrid(null, null, null, null, null, null, null) }
        single<TaskManager> { object : TaskManager {} }
        single<QuickSearch> { object : QuickSearch {} }
        // It starts with the launcher's process-wide widget host (the same host id as home's), so a widget can be
        // added while home has not started in the process; home's own host takes over while home is up.
        single { WidgetBinder(get(), androidContext(), get(), get(), get(), get(), get(), get()).apply { hostRefs.add(java.lang.ref.WeakReference(get<WidgetHost>())) } }
        // The app's dialog host: each fetch makes a sheet scope on the activity in the foreground
        // (a sheet needs an activity's window), so nothing fetches it at start.
        factory {
            val activity = ActivityTracker.instance.findForegroundActivity()
                ?: throw IllegalStateException("No activity to show a dialog on")
            DialogScope(activity as? SheetHost, activity, get())
        }
        // The store of installed apps (the App table's rows).
        single<AppContext> { AppContextImpl(androidContext(), get()) }
        // The home screen (the folder repository scrolls it to its widgets): the home fragment that
        // the app's start makes and keeps in the host state.
        factory<HomeScreen> { get<HostState>().homeFragment ?: throw IllegalStateException("The home screen is not made yet") }
        // The store's in-app update check (the sign-in request holds it).
        single<AppUpdateManager> { InAppUpdateManager(androidContext()) }
        // The home nodes' layout part (the home section reads its top padding and clock/widget swap,
        // the nodes listen to it): the favorites' top padding controller below.
        single<NodeChange> { get<FavoritesTopPaddingController>() }
        // The remote settings store (bound as SettingsStore) under the name the purchase side reads,
        // and the pro licence (unpaid: no licence server is reached) as the home screen, the
        // at-a-glance styles and the settings fetch it.
        single { get<SettingsStore>() as AppInfoRepository }
        single<ProfileSource> { CalendarSettings(get<ConstantsHolder>(), get<AppInfoRepository>()) }
        // The accepted terms version, which every activity but home checks as it is created.
        single { TermsMigrationManager(get(), get()) }
        // The font manager under the name the theme settings, the JSON options and the settings fetch.
        single<SerialTypeMarker> { get<dralalio.launcher.text.FontManager>() }
        // The favorites' top padding, kept as a share of its limit (the widget binder resolves the
        // stack's index on a swap); a theme's display factor is that share.
        // The home screen's measures feed it (its limit is their top padding; the insets and the
        // height bound it) and, when they change, it works the padding out again from the share.
        single {
            FavoritesTopPaddingController(androidContext(), get(), get(), lazy { get<WidgetBinder>() }).also { padding ->
                (get<LayoutMetrics>() as LayoutMetricsImpl).listeners.add(object : LayoutMetricsImpl.Listener {
                    override fun onLayoutMetricsChanged(metrics: LayoutMetricsImpl) {
                        val bars = metrics.systemBarInsets
                        val insets = InsetsPreset.of(bars.left, bars.top, bars.right, bars.bottom)
                        if (padding.containerHeight == metrics.height && padding.rawTopPadding == metrics.topPadding && padding.currentInsets == insets) return
                        padding.containerHeight = metrics.height
                        padding.rawTopPadding = metrics.topPadding
                        padding.currentInsets = insets
                        padding.pendingInsets = insets
                        padding.setTopPaddingPercentage(metrics.preferences.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1.0f))
                    }
                })
            }
        }
        single<Displayer> {
            object : Displayer {
                override fun applyFactor(factor: Float) = get<FavoritesTopPaddingController>().setTopPaddingPercentage(factor)
            }
        }
        single { ItemPair(get(), get()) }
        single { TileHost(get()) }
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
