package app.launcher;

import org.koin.java.KoinJavaComponent;

/** The home screen's model: the layout, the icons and their colors. */
public class HomeViewModel {
    public final HomeLayout homeLayout;
    public final IconPackProvider iconPackProvider;
    public final ColorPreferences colorPreferences;
    public final IconHolderProvider iconHolderProvider;
    public final AppContext appContext;
    public final SyncScheduler syncScheduler;
    public final CacheDao cacheDao;
    public final ColorExtractor colorExtractor;
    public final IconStore iconStore;
    public final ClipboardHelper clipboardHelper;
    public final RecentsStore recentsStore;
    public final ThemedIconRenderer themedIconRenderer;
    public final BadgeManager badgeManager;
    /** The home screen's published state (a b.HomeState; the fab follows its mode); null until one is published. */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object> state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    public HomeViewModel(HomeLayout homeLayout, IconPackProvider iconPackProvider, ColorPreferences colorPreferences, IconHolderProvider iconHolderProvider, AppContext appContext, SyncScheduler syncScheduler, CacheDao cacheDao, ColorExtractor colorExtractor, IconStore iconStore, ClipboardHelper clipboardHelper, RecentsStore recentsStore, ThemedIconRenderer themedIconRenderer, BadgeManager badgeManager) {
        this.homeLayout = homeLayout;
        this.iconPackProvider = iconPackProvider;
        this.colorPreferences = colorPreferences;
        this.iconHolderProvider = iconHolderProvider;
        this.appContext = appContext;
        this.syncScheduler = syncScheduler;
        this.cacheDao = cacheDao;
        this.colorExtractor = colorExtractor;
        this.iconStore = iconStore;
        this.clipboardHelper = clipboardHelper;
        this.recentsStore = recentsStore;
        this.themedIconRenderer = themedIconRenderer;
        this.badgeManager = badgeManager;
    }

    // The icon loaders' collaborators (IconLoadCoroutine2 reads them as viewModel.iconSettings, ...):
    // fetched from the container when asked, so building the model needs none of them.

    public final Object getIconSettings() {
        return KoinJavaComponent.get(IconSettings.class);
    }

    public final Object getAppsApi() {
        return KoinJavaComponent.get(LauncherAppsApiImpl.class);
    }

    public final Object getIconLoader() {
        return KoinJavaComponent.get(IconLoader2.class);
    }

    public final Object getPreferences() {
        return KoinJavaComponent.get(PreferencesRepository.class);
    }

    public final Object getDisplayInfo() {
        return KoinJavaComponent.get(DisplayInfo.class);
    }

    public final ShortcutDao getShortcutDao() {
        return KoinJavaComponent.get(ShortcutDao.class);
    }

    public final ShortcutIconLoader getShortcutIconLoader() {
        return new ShortcutIconLoader(KoinJavaComponent.get(android.content.Context.class), getShortcutDao());
    }
}
