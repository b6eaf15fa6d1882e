package app.launcher;

/** What the home fragment is built from, besides its list adapter. */
public class HostFactory {
    public final ProfileSource resources;
    public final SelectionState wallpaperManager;
    public final ResourceProvider attributeApplier;
    public final ObserverRegistry ioDispatcher;
    public final InfoCardsPresenter themeRepository;
    public final AtAGlanceStyleController dispatcher;
    public final ItemDataSource displayer;
    public final OnboardingQueue tutorialFactory;
    public final ItemPair runner;
    public final WidgetCallbacks flags;
    public final OnboardingCardFactory socketAdapter;
    public final ItemIProvider checker;
    public final NodeConfig describer;
    public final SectionCallbacks provider;
    public final ItemRebuilderSources binder;
    public final SectionCallbacks2 stringifier;
    public final PanelCallbacks resolver;
    public final CardCallbacks intentFactory;
    public final WidgetBackupProvider encoder;

    public HostFactory(ProfileSource resources, SelectionState wallpaperManager, ResourceProvider attributeApplier, ObserverRegistry ioDispatcher, InfoCardsPresenter themeRepository, AtAGlanceStyleController dispatcher, ItemDataSource displayer, OnboardingQueue tutorialFactory, ItemPair runner, WidgetCallbacks flags, OnboardingCardFactory socketAdapter, ItemIProvider checker, NodeConfig describer, SectionCallbacks provider, ItemRebuilderSources binder, SectionCallbacks2 stringifier, PanelCallbacks resolver, CardCallbacks intentFactory, WidgetBackupProvider encoder) {
        this.resources = resources;
        this.wallpaperManager = wallpaperManager;
        this.attributeApplier = attributeApplier;
        this.ioDispatcher = ioDispatcher;
        this.themeRepository = themeRepository;
        this.dispatcher = dispatcher;
        this.displayer = displayer;
        this.tutorialFactory = tutorialFactory;
        this.runner = runner;
        this.flags = flags;
        this.socketAdapter = socketAdapter;
        this.checker = checker;
        this.describer = describer;
        this.provider = provider;
        this.binder = binder;
        this.stringifier = stringifier;
        this.resolver = resolver;
        this.intentFactory = intentFactory;
        this.encoder = encoder;
    }
}
