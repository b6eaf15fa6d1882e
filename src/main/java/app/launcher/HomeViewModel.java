package app.launcher;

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
}
