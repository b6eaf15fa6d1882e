/*
 * Builds and keeps the ordered list of home-screen rows in items2, sorted by rankComparator. The
 * list holds app rows from three sections, an at-a-glance item, an optional media card
 * (activeWidget), a widget stack and onboarding cards. rebuildItems replaces the whole list.
 * applyItemChange and showMostUsedTutorial change it one row at a time: they find the position by
 * binary search and tell the adapter about each insert, remove, change or move, but only while
 * isSameHost holds. The constructor connects the fragment to preferences, the registry, presenters
 * and the onboarding queue. Preference changes, section updates and media player changes all end
 * in these same list paths.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.theming.ColorPalette;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlinx.coroutines.Job;

/**
 * One instance receives callbacks from each listener interface, and all of them edit the same
 * items2 list and the same widget, media and at-a-glance fields.
 */
public final class HomeFragment extends NodeController implements ItemsListener, SearchListener, SharedPreferences.OnSharedPreferenceChangeListener, SettingsListener, WidgetListener, OnboardingContentProvider, HostListener, SectionHost, HomeScreen {
    public static final HomeCompanion Companion = new HomeCompanion();

    public final HomeController homeController;
    public final ItemRebuilder itemRebuilder;
    public final MediaSectionController mediaController;
    public final WidgetReplacer widgetReplacer;
    /**
     * The order matters. createItemFor-based placing uses the first section whose obtain gives an
     * item, and rebuildItems fills the list section by section in this order.
     */
    public final List widgetSections;
    public final ItemListAdapter homeAdapter;
    /**
     * Kept sorted by rankComparator, because every single-row change depends on binary search over
     * it. rebuildItems swaps in a new ArrayList.
     */
    public ArrayList items2 = new ArrayList(0);
    public SearchRepository searchRepository;
    public final ProfileSource resourceProviderSource;
    public final SelectionState selectionState;
    public final ResourceProvider resourceProvider;
    public final ObserverRegistry observers;
    public final InfoCardsPresenter presenter;
    public final AtAGlanceStyleController styleController;
    public final ItemDataSource dataSource;
    public final OnboardingQueue eventBus;
    public final ItemPair pair;
    public final OnboardingCardFactory tutorialFactory;
    public final ItemIProvider itemIProvider;
    /**
     * Highest rank among the widget entries last used to build a stack. It is set only when that
     * entry list is non-empty.
     */
    public int maxRank;
    public ThemedItem atAGlanceItem;
    public RenderSpec widgetHost;
    /**
     * The media card currently in the list. It is null while the media player is off or paused, or
     * when a widget from the player's package is on the stack.
     */
    public WidgetSession activeWidget;
    /**
     * Null whenever the widget entry list is empty.
     */
    public ItemGroup widgetStack;
    public WidgetEntry pendingApp;
    /**
     * Read by createItemFor. Changing it needs a full rebuild so that every row picks up the flag.
     */
    public boolean hideDesktopLabels;
    public boolean showMediaPlayer;
    public boolean paused;
    public boolean showMostUsedTutorial;
    public final WidgetCallbacks widgetCallbacks;
    public final dralalio.launcher.backup.widgets.WidgetBackup widgetBackup;
    public final NodeMode layoutMode;
    public final RankComparator rankComparator;

    public HomeFragment(
            ItemListAdapter hsiListAdapter,
            ProfileSource resourceProviderSource,
            SelectionState selectionState,
            ResourceProvider resourceProvider,
            ObserverRegistry observerRegistry,
            InfoCardsPresenter infoCardsPresenter,
            AtAGlanceStyleController atAGlanceStyleController,
            ItemDataSource itemDataSource,
            OnboardingQueue eventBus,
            ItemPair itemPair,
            WidgetCallbacks widgetCallbacks,
            OnboardingCardFactory tutorialFactory,
            ItemIProvider itemIProvider,
            NodeConfig nodeConfig,
            SectionCallbacks sectionCallbacks,
            ItemRebuilderSources itemState,
            SectionCallbacks2 sectioncallbacks,
            PanelCallbacks panelcallbacks,
            CardCallbacks adaptercallbacks,
            WidgetBackupProvider backupProvider)
    {
        super(
                nodeConfig,
                SectionType.HOME,
                new int[]{4, 6, 9, 1, 7, 10, 11, 5},
                false,
                null);

        this.homeAdapter = hsiListAdapter;
        this.resourceProviderSource = resourceProviderSource;
        this.selectionState = selectionState;
        this.resourceProvider = resourceProvider;
        this.observers = observerRegistry;
        this.presenter = infoCardsPresenter;
        this.styleController = atAGlanceStyleController;
        this.dataSource = itemDataSource;
        this.eventBus = eventBus;
        this.pair = itemPair;
        this.widgetCallbacks = widgetCallbacks;
        this.tutorialFactory = tutorialFactory;
        this.itemIProvider = itemIProvider;

        HomeController controller = new HomeController(
                this,
                this,
                adaptercallbacks.first,
                adaptercallbacks.second,
                adaptercallbacks.third,
                adaptercallbacks.fourth,
                adaptercallbacks.fifth,
                adaptercallbacks.sixth,
                adaptercallbacks.seventh,
                adaptercallbacks.eighth,
                adaptercallbacks.ninth,
                adaptercallbacks.tenth,
                adaptercallbacks.eleventh,
                adaptercallbacks.twelfth,
                adaptercallbacks.thirteenth,
                adaptercallbacks.fourteenth,
                adaptercallbacks.fifteenth,
                adaptercallbacks.sixteenth,
                adaptercallbacks.seventeenth,
                adaptercallbacks.eighteenth
        );
        this.homeController = controller;
        // backupProvider must be a WidgetBackupProviderImpl, or this cast throws
        // ClassCastException.
        this.widgetBackup = ((WidgetBackupProviderImpl) backupProvider).widgetBackup;
        this.itemRebuilder = new ItemRebuilder(
                this,
                itemState.first,
                itemState.second
        );
        this.widgetReplacer = new WidgetReplacer(
                this,
                sectioncallbacks.first,
                sectioncallbacks.second,
                sectioncallbacks.third
        );

        // Fetched before the media section controller is built, because that controller takes it
        // as a constructor argument.
        HostState hostState = getHostState();
        this.mediaController = new MediaSectionController(
                this,
                panelcallbacks.first,
                panelcallbacks.second,
                panelcallbacks.third,
                panelcallbacks.fourth,
                panelcallbacks.fifth,
                panelcallbacks.sixth,
                panelcallbacks.seventh,
                panelcallbacks.eighth,
                panelcallbacks.ninth,
                hostState,
                panelcallbacks.tenth,
                panelcallbacks.eleventh,
                panelcallbacks.twelfth
        );

        // Defaults to true, so the tutorial step is offered until the preference is stored as
        // false.
        this.showMostUsedTutorial = preferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true);

        // Media first, then the rebuilder, then the widget replacer; rebuildItems and
        // createItemFor follow this order.
        this.widgetSections = CollectionFactory.listOf(new HomeSection[]{
                this.mediaController,
                this.itemRebuilder,
                this.widgetReplacer
        });

        this.rankComparator = new RankComparator(17);

        this.hideDesktopLabels = preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false);
        this.layoutMode = NodeMode.NONE;
        this.showMediaPlayer = preferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true);

        // Listeners are registered before the first build, so changes made during construction
        // also reach this instance.
        infoCardsPresenter.homeState.addObserver(this);
        atAGlanceStyleController.listener = this;
        ((AppSettings2) registry).listeners.add(this);

        // With true, the at-a-glance item and widget stack are built from the registry, and the
        // list is not pushed to the host here.
        rebuildItems(true);

        ((SectionCallbacksImpl) sectionCallbacks).observers.addObserver(this);
        preferences.registerOnSharedPreferenceChangeListener(this);
        observerRegistry.observers.add(this);
        DialogSheetUtils.addEntry(resourceProviderSource, this);
        eventBus.host = this;
        attach();
        // Runs last, after the list and the listeners are in place.
        mediaController.updateEnabledState();
    }

    /** The licence changed (its listeners hear onSettingsChanged): the widget stack, which reads it, is built again. */
    @Override
    public final void onSettingsChanged(SettingsChangedEvent event) {
        // The same work as a widget refresh: the stack is rebuilt from the registry's widget
        // group.
        onWidgetsRefreshed(event);
    }

    @Override
    public final void onWidgetsRefreshed(SettingsChangedEvent event) {
        // The stack is rebuilt first, then the host is refreshed, so the refresh sees the new
        // stack.
        replaceWidgets(((AppSettings2) registry).widgetGroup.items);
        homeController.refreshHost();
    }

    /**
     * True when any widget entry's componentName equals the player's package name. An empty widget
     * list gives false.
     */
    public static boolean hasPackageWidget(ItemGroup stack, MediaPlayerInfo player) {
        String str = player.controller.getPackageName();
        // Media sessions from KDE Connect are never matched to a widget
        if (Intrinsics.areEqual(str, "org.kde.kdeconnect_tp")) return false;
        List widgets = stack.widgets;
        if (!widgets.isEmpty()) {
            for (Object widget : widgets) {
                if (Intrinsics.areEqual(((WidgetEntry) widget).id.componentName, str)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Clears the card when the player is disabled or paused. With a card already showing, a null
     * player clears it. A player with the same host id updates the existing card in place and
     * restarts its job, without touching the list. Otherwise a new card is built only when no
     * stack widget comes from the player's package. For example, if a widget from the same package
     * is already on the stack, newSession stays null and the card is removed.
     */
    public final void updateMediaPlayer(MediaPlayerInfo player) {
        WidgetSession session = this.activeWidget;
        WidgetSession newSession = null;
        if (this.showMediaPlayer && !this.paused) {
            if (session != null) {
                if (player == null) {
                    setActiveWidget(null);
                    return;
                }
                if (session.host == player.id) {
                    // The same session is reused: only its mode follows the player's state.
                    session.mode = player.state;
                    Job job = session.job;
                    if (job != null) {
                        // The old job is cancelled before a new one starts, so each session runs
                        // at most one ScheduleLambda.
                        job.cancel(null);
                    }
                    session.job = CoroutineBuilders.launch(session.scope, null, 0, new ScheduleLambda(session, null, 1), 3);
                    return;
                }
            }
            if (player != null) {
                ItemGroup stack = this.widgetStack;
                if (stack == null || !hasPackageWidget(stack, player)) {
                    HostState hostState = getHostState();
                    WidgetCallbacks widgetCallbacks = this.widgetCallbacks;
                    newSession = new WidgetSession(player, this, hostState, widgetCallbacks.first, widgetCallbacks.second, widgetCallbacks.third, widgetCallbacks.fourth, widgetCallbacks.fifth, widgetCallbacks.sixth, widgetCallbacks.seventh);
                }
            }
            setActiveWidget(newSession);
            return;
        }
        setActiveWidget(null);
    }

    @Override
    public final void onRefreshRequested() {
        scrollToAtAGlance();
    }

    /**
     * Does nothing when the session equals the current one. Otherwise the previous session's flow
     * callback, palette listener and job are detached before the list changes.
     */
    public final void setActiveWidget(WidgetSession session) {
        WidgetSession previous;
        if (!Intrinsics.areEqual(this.activeWidget, session)) {
            previous = this.activeWidget;
            if (previous != null) {
                previous.stateFlow.unregisterCallback(previous.callback);
                ((dralalio.launcher.theming.WallpaperThemeManager) previous.palette).getChangeListeners().remove(previous);
                // Its redraw job (while it plays) ends too, or its refresh would put the card back.
                if (previous.job != null) previous.job.cancel(null);
            }
            if (session != null) {
                // The new card goes in by rank. If the search finds an entry of equal rank, that
                // entry is replaced in place.
                applyItemChange(session, 1);
            } else {
                // The equality check has already passed and session is null, so activeWidget is
                // non-null here and applyItemChange gets a real item.
                applyItemChange(this.activeWidget, 2);
            }
            // buildAtAGlanceItem depends only on whether activeWidget is null. Swapping one card
            // for another leaves that unchanged, so the at-a-glance update is skipped.
            boolean replacing = false;
            if (this.activeWidget != null && session != null) {
                replacing = true;
            }
            // Set before updateAtAGlance, because the padding computation reads this field.
            this.activeWidget = session;
            if (!replacing) {
                updateAtAGlance();
            }
            SearchRepository searchRepository = this.searchRepository;
            if (searchRepository != null) {
                // The search repository is told whether a media card is now shown.
                searchRepository.onEmptyStateChanged(this.activeWidget != null);
            }
        }
    }

    @Override
    public final boolean onQueryTextChanged(SearchContext context, CharSequence charSequence) {
        // Returning false leaves the query to other handlers.
        return false;
    }

    @Override
    public final void onItemsChanged(Set set, Set set2, Set set3) {
        // Only set2 and set3 decide whether anything happens; set is passed on to the sections
        // unchanged.
        boolean set3Empty = set3.isEmpty();
        boolean set2Empty = set2.isEmpty();
        if (set3Empty && set2Empty) {
            return;
        }
        // The sections are updated first, so their obtain calls reflect the change when rows are
        // placed below.
        Iterator it = widgetSections.iterator();
        while (it.hasNext()) {
            ((HomeSection) it.next()).onItemsChanged(set, set2, set3);
        }

        // For example, 5 entries in set2 and 4 in set3 make 9 and force a rebuild. 4 and 4 make 8
        // and are placed one by one.
        int total = set2.size() + set3.size();
        // Large changes rebuild the whole list instead of updating single items
        if (total > 8) {
            Log2.logger.logVerbose("updateHome");
            rebuildItems(false);
        } else {
            if (!set3Empty) {
                // The LinkedHashSet drops duplicates and keeps insertion order. Pinned entries are
                // placed again together with set3, and the combined set can reach the rebuild
                // threshold of showMostUsedTutorial.
                LinkedHashSet updated = new LinkedHashSet();
                updated.addAll(set3);
                updated.addAll(((AppSettings2) registry).pinnedGroup);

                showMostUsedTutorial(updated);
            }

            if (!set2Empty) {
                showMostUsedTutorial(set2);
            }
        }
    }

    @Override
    public final void onItemMoved(GroupKey key, AppInfo app, AppInfo app2) {
        // Moves in any other group are ignored.
        if (key.profileId == 0 && key.type == 10) {
            this.homeController.refreshHost();
        }
    }

    @Override
    public final void onDragStateChanged(DragSource source, EntryItem entry, boolean active) {
    }

    @Override
    public final boolean onPullRefresh() {
        this.getSessionState().isActive();
        // Always returns true, so the pull is reported as handled.
        return true;
    }

    @Override
    public final boolean isVisible(OnboardingStep step) {
        // Only MOST_USED_EXPLANATION is accepted; any other step throws IllegalArgumentException.
        if (step == OnboardingStep.MOST_USED_EXPLANATION) {
            // Visible only when the flag is on, the pinned group is non-empty and at least one row
            // in items2 has a span count of 12.
            if (this.showMostUsedTutorial) {
                AppGroup pinned = ((AppSettings2) registry).pinnedGroup;
                if (!pinned.items.isEmpty()) {
                    ArrayList items = this.items2;
                    if (!items.isEmpty()) {
                        for (Object hsi : items) {
                            // This cast requires every entry in items2 to be a HomeItem, which
                            // applyItemChange also demands.
                            if (((HomeItem) (ViewType) hsi).getSpanCount() == 12) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final Event createTutorialCard(OnboardingStep step, OnboardingScreenContext context) {
        if (step == OnboardingStep.MOST_USED_EXPLANATION) {
            // The card gets a dismiss action and a second action bound to this fragment. Any other
            // step throws, just as in isVisible.
            MostUsedTutorialDismiss dismissAction = new MostUsedTutorialDismiss(this);
            SwitchedFunction openIntentAction = new SwitchedFunction(15, this);
            return OnboardingCardFactory.create((OnboardingCardFactory) context.cardFactory, context, R.string.tutorial_recently_used, null, 0, R.drawable.ic_ip_act_clock, dismissAction, openIntentAction, 92);
        } else {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    @Override
    public final NodeMode getMode() {
        return layoutMode;
    }

    @Override
    public final List getItems() {
        return items2;
    }

    @Override
    public final void bindView(View view) {
        super.bindView(view);
        HomeController controller = this.homeController;
        // The first app of the home action group is used, or null when the group is empty.
        AppInfo app = (AppInfo) CollectionUtils.firstOrNull(((AppSettings2) controller.homeState).homeActionGroup.items);
        // Selection is cleared when most-used is off. Otherwise the first app opens, and with no
        // app an ActionSpec is dispatched.
        if (!controller.showMostUsed) {
            controller.selectionState.onSelectionCleared();
        } else if (app != null) {
            AppInfo.openApp(app, selectionState, view, null, 12);
        } else {
            ActionDispatcher.getResolvedState(controller.presenter, new ActionSpec(21));
        }
    }

    @Override
    public final void onSectionUpdated(AppGroup group, List list, List defaultApps, List presenter, List layoutState, boolean sectionReplaced) {
        // Only groups of profile 0 are accepted; any other profile throws.
        if (group.profileId != 0) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        int type = group.type;
        // Type 5 must be a ProfileGroup, whose items replace the widget stack.
        if (type == 5) {
            if (!(group instanceof ProfileGroup)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            List widgets = ((ProfileGroup) group).items;
            replaceWidgets(widgets);
            // The widget_add event is logged only when widgets remain and defaultApps is larger
            // than list.
            if (!widgets.isEmpty() && defaultApps.size() > list.size()) {
                AnalyticsLogger.logEvent(AnalyticsEvent.Companion, "widget_add");
            }
        } else if (!sectionReplaced) {
            for (Object section : widgetSections) {
                ((HomeSection) section).onSectionChanged(group);
            }

            AppGroup pinned = ((AppSettings2) registry).pinnedGroup;
            // The threshold here is >= 8. For example, 3 + 3 + 2 = 8 already rebuilds, while
            // onItemsChanged needs more than 8.
            int total = layoutState.size() + defaultApps.size() + pinned.items.size();
            if (total >= 8) {
                Log2.logger.logVerbose("updateHome");
                rebuildItems(false);
            } else {
                LinkedHashSet set = new LinkedHashSet();
                set.addAll(defaultApps);
                set.addAll(layoutState);
                // For type 6 the pinned entries are left out of the set to place.
                if (type != 6) {
                    set.addAll(pinned);
                }

                showMostUsedTutorial(set);
            }
        }
    }

    @Override
    public final void onPrepare() {
        ItemIBuilder builder = new ItemIBuilder();
        // A launcher button item is built and added to the data source before the view is
        // prepared.
        builder.componentName = LauncherButtonItem.create(itemIProvider.instance, null, R.drawable.ic_ip_act_niagara_button, null, null, 122);
        ActionDispatcher.addTo(dataSource, builder);
    }

    @Override
    public final void onItemSelected(int i, ChangeItem item) {
    }

    @Override
    public final WidgetEntry getPendingApp() {
        return pendingApp;
    }

    @Override
    public final void onHomeChanged() {
        // Both the at-a-glance item and the widget stack read the top padding, so both are built
        // again.
        updateAtAGlance();
        replaceWidgets(((AppSettings2) registry).widgetGroup.items);
    }

    /**
     * Rebinds the widget stack's row, found by equality, so the adapter redraws it. Nothing
     * happens when there is no stack or the stack is not in the list.
     */
    public final void scrollToWidget() {
        if (widgetStack != null) {
            int size = items2.size();
            for (int i = 0; i < size; i++) {
                if (Intrinsics.areEqual(items2.get(i), widgetStack)) {
                    getHostState().adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // A null key names no single preference, so there is nothing to react to.
        if (str == null) return;

        MediaPlayerInfo player = null;

        switch (str) {
            // These three keys fall through to the refreshHost call at the end. Every other case
            // returns early.
            case "dralalio.launcher.key.GOOGLE_BUTTON":
            case "dralalio.launcher.key.FAB_CUSTOM_CHARACTERS":
            case "dralalio.launcher.key.FAB_ICON_TYPE":
                break;

            case "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET": {
                // The swap is handled in a coroutine launched in this section's scope.
                SectionScope scope = this.job;
                CoroutineBuilders.launch(scope == null ? null : scope, null, 0, new SwapClockLambda(this, null, 11), 3);
                return;
            }

            case "dralalio.launcher.key.HIDE_DESKTOP_LABELS":
                // The value is read from the fragment's own preferences. A full rebuild is needed
                // so that createItemFor adds or leaves out the label flag on every row.
                this.hideDesktopLabels = preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false);
                rebuildItems(false);
                return;

            case "dralalio.launcher.key.SHOW_MEDIA_PLAYER": {
                this.showMediaPlayer = sharedPreferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true);
                NotificationListener.Companion.getClass();
                // With no listener or no media state, player stays null, and updateMediaPlayer
                // removes the card.
                NotificationListener notificationListener = NotificationListener.current();
                if (notificationListener != null) {
                    ListenerState state = notificationListener.mediaState;
                    if (state == null) state = null;
                    if (state != null) {
                        player = state.activePlayer;
                    }
                }
                this.updateMediaPlayer(player);
                return;
            }

            case "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN":
                // createWidgetStack reads the fill-screen preference, so the stack has to be built
                // again.
                this.replaceWidgets(((AppSettings2) this.registry).widgetGroup.items);
                return;

            case "dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN":
                // The two-column setting only needs the stack row redrawn.
                this.scrollToWidget();
                return;

            default:
                return;
        }
        // Reached only for the three keys that break out of the switch.
        homeController.refreshHost();
    }

    @Override
    public final void onStateChanged(MediaPlayerInfo player) {
        this.updateMediaPlayer(player);
    }

    @Override
    public final RenderSpec getRenderer() {
        return widgetHost;
    }

    @Override
    public final boolean isActive() {
        // Always false for this node.
        return false;
    }

    /** The favorites' top padding changed (its controller tells the nodes): the at-a-glance item and the widget stack (moved to the top, it takes the padding) take it. */
    @Override
    public final void onChanged() {
        onHomeChanged();
    }

    public final void updateAtAGlance() {
        // When the padding differs, the old item is removed before the new one goes in. With equal
        // padding, the change-1 call finds the old item and replaces it.
        ThemedItem previous = this.atAGlanceItem;
        ThemedItem hsi = buildAtAGlanceItem();
        if (previous != null && hsi.padding != previous.padding) {
            applyItemChange(previous, 2);
        }
        applyItemChange(hsi, 1);
        this.atAGlanceItem = hsi;
    }

    public final void updateItemsForPackages(List list, List list2) {
        // The host check is made once, before the loop.
        boolean isSameHost = isSameHost();
        int size = items2.size();
        for (int i = 0; i < size; i++) {
            ViewType hsi = (ViewType) items2.get(i);
            if (hsi instanceof WidgetHomeItem) {
                AppInfo app = ((WidgetHomeItem) (AppItemBase) hsi).appInfo;
                // A WidgetHomeItem is rewrapped when its component is in list or its package name
                // is in list2. Positions stay the same, so at most a change notice is sent.
                if (list.contains(app.component) || list2.contains(app.packageName)) {
                    items2.set(i, ((HomeItemFactory) factory).wrap((WidgetHomeItem) hsi));
                    if (isSameHost) {
                        getHostState().adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /** A section's apps changed: their rows are placed again. */
    @Override
    public final void updateItems(AppGroup group) {
        // Rows are placed for AppInfo entries; the media group's Apps have no row of their own.
        showMostUsedTutorial(kotlin.collections.CollectionsKt.filterIsInstance(group.apps, AppInfo.class));
        // The home list shows the media section's Apps with the favorites: the list is built again.
        rebuildItems(false);
    }

    public final void showMostUsedTutorial(Collection collection) {
        Log2.logger.logVerbose(StringConcat.concat("updateHome with ", collection.size(), " items"));

        // Eight or more entries trigger a full rebuild instead of single-row placing.
        if (collection.size() >= 8) {
            rebuildItems(false);
            return;
        }

        if (!collection.isEmpty()) {
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                AppInfo app = (AppInfo) iterator.next();
                // Checked for each app, so a host switch during the loop stops the notices for the
                // remaining apps.
                boolean sameHost = isSameHost();

                observers.getClass();
                AppHomeItem newItem = null;
                // The first section that yields an item for the app decides the row; the sections
                // after it are not asked.
                Iterator it = widgetSections.iterator();
                while (it.hasNext()) {
                    AppHomeItem created = createItemFor((HomeSection) it.next(), app);
                    if (created != null) {
                        newItem = created;
                        break;
                    }
                }

                // index is the position of the app's current row. It ends at the list size when no
                // row exists.
                int index = 0;
                AppHomeItem existingItem = null;
                ArrayList items = items2;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    ViewType hsi = (ViewType) items.get(i);
                    if (hsi instanceof AppHomeItem && Intrinsics.areEqual(((AppHomeItem) hsi).appInfo, app)) {
                        existingItem = (AppHomeItem) hsi;
                        break;
                    }
                    index++;
                }

                ItemListAdapter adapter = homeAdapter;
                // When no section yields an item any more, the app's existing row is removed.
                if (newItem == null) {
                    if (existingItem != null) {
                        items2.remove(index);
                        if (sameHost) {
                            adapter.observable.notifyItemRangeRemoved(index, 1);
                        }
                    }
                } else {
                    ArrayList list = items2;
                    RankComparator comparator = rankComparator;
                    // binarySearch returns -(insertion point) - 1 when no equal entry is found.
                    // For example, -5 becomes position 4.
                    int result = CollectionFactory.binarySearch(list, newItem, comparator);
                    if (result < 0) {
                        result = -(result + 1);
                    }

                    if (existingItem == null) {
                        items2.add(result, newItem);
                        if (sameHost) {
                            adapter.observable.notifyItemRangeInserted(result, 1);
                        }
                    } else if (index == result) {
                        items2.set(index, newItem);
                        if (sameHost) {
                            adapter.notifyItemChanged(index);
                        }
                    } else {
                        comparator.getClass();
                        // Removing the row at index shifts every later position down by one. When
                        // the old row sorts before the new one, the target drops by one. For
                        // example, if the old row is at 2 and the search gives 6, the new row goes
                        // in at 5.
                        int compareTo = existingItem.compareTo(newItem);
                        items2.remove(index);
                        if (compareTo < 0) {
                            result--;
                        }
                        items2.add(result, newItem);
                        if (sameHost) {
                            ItemListAdapter appAdapter = getHostState().adapter;
                            appAdapter.notifyItemChanged(index);
                            appAdapter.observable.notifyItemMoved(index, result);
                        }
                    }
                }
            }

            // Posted once after all apps are placed, and only when at least one app was given.
            if (showMostUsedTutorial) {
                eventBus.post(OnboardingStep.MOST_USED_EXPLANATION, this);
            }
        }
    }

    public final AppHomeItem createItemFor(HomeSection section, AppInfo app) {
        // A section that cannot show the app returns null, and no row is made.
        AppHomeItem obtained = section.obtain(app);
        if (obtained == null) {
            return null;
        }

        AppHomeItem item = (AppHomeItem) ((HomeItemFactory) factory).wrap(obtained);
        // Flag bit 2 hides the item's label
        if (hideDesktopLabels) {
            item.setFlags(item.getFlags() | 2);
        }
        return item;
    }

    // change 1 inserts or replaces the item, change 2 removes it
    public final void applyItemChange(ViewType hsi, int i) {
        // Only a HomeItem can be placed; anything else throws IllegalArgumentException.
        if (!(hsi instanceof HomeItem)) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        boolean sameHost = isSameHost();
        int index = CollectionFactory.binarySearch(items2, hsi, rankComparator);
        ItemListAdapter adapter = homeAdapter;
        // When no entry of equal rank exists, the item is inserted at the search's insertion
        // point.
        if (index < 0) {
            index = -(index + 1);
            items2.add(index, hsi);
            if (sameHost) {
                adapter.observable.notifyItemRangeInserted(index, 1);
            }
        } else {
            // Ordinal 0 replaces the item, ordinal 1 removes it, and any other ordinal throws.
            int imageType = ChangeTypes.ordinal(i);
            if (imageType != 0) {
                if (imageType == 1) {
                    items2.remove(index);
                    if (sameHost) {
                        adapter.observable.notifyItemRangeRemoved(index, 1);
                    }
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                ViewType old = (ViewType) items2.get(index);
                items2.set(index, hsi);
                // The adapter is told only when the view type changes or isSameType reports the
                // two items as unlike. A like item is swapped without a notice.
                if (sameHost && (old.viewType != hsi.viewType || !old.isSameType(hsi))) {
                    adapter.notifyItemChanged(index);
                }
            }
        }
    }

    /**
     * With true, the at-a-glance item, widget stack and maxRank are rebuilt and the host is not
     * updated. With false, the current fixed items are reused and the new list is pushed to the
     * host.
     */
    public final void rebuildItems(boolean rebuildAtAGlance) {
        ArrayList newItems = new ArrayList();

        Iterator it = widgetSections.iterator();
        while (it.hasNext()) {
            HomeSection section = (HomeSection) it.next();
            // Rows from earlier sections end at prevSize. Only they are checked for a duplicate,
            // so an app already shown by an earlier section is skipped.
            int prevSize = newItems.size();

            for (AppInfo app : (Collection<AppInfo>) section.getItems()) {
                // canAdd is given the running total across all sections. When it returns false,
                // the rest of this section is skipped, but the loop moves on to the next section.
                if (!section.canAdd(newItems.size())) break;

                boolean exists = false;
                observers.getClass();
                for (int i = 0; i < prevSize; i++) {
                    ViewType item = (ViewType) newItems.get(i);
                    if (item instanceof AppHomeItem && Intrinsics.areEqual(((AppHomeItem) item).appInfo, app)) {
                        exists = true;
                        break;
                    }
                }

                if (!exists) {
                    AppHomeItem newItem = createItemFor(section, app);
                    if (newItem != null) {
                        newItems.add(newItem);
                    }
                }
            }
        }

        if (rebuildAtAGlance) {
            atAGlanceItem = buildAtAGlanceItem();

            List widgets = ((AppSettings2) registry).widgetGroup.items;
            if (!widgets.isEmpty()) {
                widgetStack = createWidgetStack(widgets);

                // maxRank starts at the first entry's rank, and the loop then checks every entry.
                // For example, ranks 3, 7 and 5 give 7.
                int maxRank = ((Iterator<?>) widgets.iterator()).hasNext() ? ((WidgetEntry) ((Iterator<?>) widgets.iterator()).next()).rank : 0;
                for (WidgetEntry w : (List<WidgetEntry>) widgets) {
                    if (maxRank < w.rank) {
                        maxRank = w.rank;
                    }
                }
                this.maxRank = maxRank;
            }
        }

        // The fixed items are inserted by rank after the app rows, so the whole list stays sorted.
        if (atAGlanceItem != null) {
            SortedListUtils.insertSorted(newItems, atAGlanceItem, rankComparator);
        }
        if (activeWidget != null) {
            SortedListUtils.insertSorted(newItems, activeWidget, rankComparator);
        }
        if (widgetStack != null) {
            SortedListUtils.insertSorted(newItems, widgetStack, rankComparator);
        }

        // A fresh copy becomes the shared list.
        items2 = new ArrayList(newItems);

        // Only a rebuild that also builds the fixed items skips the push to the host.
        if (!rebuildAtAGlance && isSameHost()) {
            getHostState().applyItems(items2, false);
        }

        if (showMostUsedTutorial) {
            eventBus.post(OnboardingStep.MOST_USED_EXPLANATION, this);
        }

        List contents = eventBus.contents;
        // The count is taken once, before the loop. Each queued onboarding content becomes a card
        // placed by applyItemChange, which also notifies the host.
        int count = contents.size();
        for (int i = 0; i < count; i++) {
            OnboardingContent content = (OnboardingContent) contents.get(i);
            OnboardingScreenContext screenContext = new OnboardingScreenContext(this.context, content, tutorialFactory);

            Event card = content.provider.createTutorialCard(content.step, screenContext);

            applyItemChange(card, 1);

            if (showMostUsedTutorial) {
                eventBus.post(OnboardingStep.MOST_USED_EXPLANATION, this);
            }
        }
    }

    public final void scrollToAtAGlance() {
        // Does nothing off the host. Otherwise it rebinds the at-a-glance row.
        if (!isSameHost()) return;

        int size = items2.size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(items2.get(i), atAGlanceItem)) {
                getHostState().adapter.notifyItemChanged(i);
                return;
            }
        }

        // Reaching here means the at-a-glance item is not in the list. The exception is reported
        // with the list size and is not thrown.
        DimenCompat.reportException(new RuntimeException(DialogSheetUtils.appendInt("AtAGlanceHsi not found, hsiList size: ", items2.size())));
    }

    @Override
    public final boolean shouldAnimateFab(FloatingActionButton fab, float endY) {
        HomeController model = this.homeController;
        ProfileSource profileSource = model.widgetHostState;
        // The first FAB action, or null when that group is empty. Only a ShortcutAction2 supplies
        // an action id.
        Object pendingApp = CollectionUtils.firstOrNull(((AppSettings2) model.homeState).fabActionGroup.items);

        ShortcutAction2 shortcutAction = pendingApp instanceof ShortcutAction2 ? (ShortcutAction2) pendingApp : null;
        Integer actionType = shortcutAction != null ? shortcutAction.actionId : null;

        // Action 90 with pending widgets starts the palette coroutine. It starts only when a
        // render value exists and no earlier coin-flip job is still running.
        if (actionType != null && actionType == 90 && ((OnboardingBase) profileSource).hasPendingWidgets().first) {
            RenderSpec widgetView = (RenderSpec) model.renderState.flow.getValue();
            ColorPalette palette = ((dralalio.launcher.theming.WallpaperThemeManager) model.themeManager).getPalette();

            if (widgetView != null) {
                Job coinFlipJob = model.coinFlipJob;
                if (coinFlipJob == null || coinFlipJob.isCompleted()) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.Companion, "coin_flipped");

                    androidx.lifecycle.LifecycleOwner coinFlipView = androidx.lifecycle.ViewTreeLifecycleOwner.get(fab);
                    // The job runs in the FAB's lifecycle scope. It is null when the view has no
                    // lifecycle owner.
                    model.coinFlipJob = coinFlipView != null
                            ? CoroutineBuilders.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(coinFlipView), null, 0, new PaletteLambda(model, fab, widgetView, palette, endY, null), 3)
                            : null;
                }
            }
            return true;
        }

        // The FAB is lifted by its own height while the app opens, and then put back. A spring
        // then animates its translationY to 0, starting with endY as the velocity.
        if (((OnboardingBase) profileSource).hasPendingWidgets().first || (actionType != null && actionType == 4)) {
            float fabHeight = fab.getHeight();
            float originalY = fab.getY();
            fab.setY(originalY - fabHeight);
            if (pendingApp != null) {
                AppInfo.openApp(pendingApp, selectionState, fab, null, 12);
            }
            fab.setY(fab.getY() + fabHeight);

            SpringAnimation flipAnimation = new SpringAnimation(fab, DynamicAnimation.TRANSLATION_Y);
            flipAnimation.setSpring((SpringForce) ((Lazy) model.springSpecLazy).getValue());
            flipAnimation.setStartVelocity(endY);
            flipAnimation.animateToFinalPosition(0.0f);
            return true;
        }

        // Any other case dispatches the pro feature sheet. Every path returns true.
        ActionDispatcher.getResolvedState(model.presenter, new FabProFeatureSheet(model));
        return true;
    }

    public final void replaceWidgets(List list) {
        Logger log = Log2.logger;
        ItemGroup oldStackGroup = widgetStack;
        // The old and new entry lists are joined only for the verbose log line.
        List oldWidgets = oldStackGroup != null ? oldStackGroup.widgets : null;
        String oldWidgetsStr = null;
        if (oldWidgets != null) {
            oldWidgetsStr = CollectionUtils.joinToString(oldWidgets, null, null, null, null, 63);
        }
        String newWidgetsStr = CollectionUtils.joinToString(list, null, null, null, null, 63);
        log.logVerbose(StringConcat.concat("Replacing widget ", oldWidgetsStr, " with ", newWidgetsStr));

        if (!list.isEmpty()) {
            ItemGroup newStackGroup = createWidgetStack(list);

            List widgetsList = list;
            Iterator it = widgetsList.iterator();
            // Highest rank among the new entries, found the same way as in rebuildItems.
            int maxRank = it.hasNext() ? ((WidgetEntry) it.next()).rank : 0;
            while (it.hasNext()) {
                int currentRank = ((WidgetEntry) it.next()).rank;
                if (maxRank < currentRank) maxRank = currentRank;
            }

            this.maxRank = maxRank;
            // The new stack is placed before the field changes. The package check below then uses
            // the new stack.
            applyItemChange(newStackGroup, 1);
            this.widgetStack = newStackGroup;

            WidgetSession currentSession = this.activeWidget;
            // A widget from the playing package now stands in for the media card, so the card is
            // removed.
            if (currentSession != null && hasPackageWidget(newStackGroup, currentSession.info)) {
                setActiveWidget(null);
            }
        } else {
            ItemGroup stackToRemove = this.widgetStack;
            if (stackToRemove != null) {
                // An empty list removes the stack row and clears the field.
                applyItemChange(stackToRemove, 2);
                this.widgetStack = null;

                // With no stack left, the swap-clock preference is turned off if it is on.
                if (((FavoritesTopPaddingController) layoutController).swapClockWithWidget) {
                    ActionDispatcher.putBooleanPref(preferences, "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false);
                }

                NotificationListener.Companion.getClass();
                NotificationListener notificationListener = NotificationListener.current();
                MediaPlayerInfo player = null;
                if (notificationListener != null) {
                    ListenerState state = notificationListener.mediaState;
                    if (state == null) state = null;
                    if (state != null) player = state.activePlayer;
                }
                // widgetStack is already null here, so updateMediaPlayer does not block the card
                // on package grounds, and the card can return.
                if (player != null && hasPackageWidget(stackToRemove, player)) {
                    updateMediaPlayer(player);
                }
            }
        }
    }

    public final ItemGroup createWidgetStack(List list) {
        // Without pending widgets the first entry is dropped. For example, three entries become a
        // stack of two.
        if (!((OnboardingBase) resourceProviderSource).hasPendingWidgets().first) {
            list = CollectionUtils.drop(1, list);
        }

        // The stack takes the top padding only while the clock is swapped with it.
        int topPadding = ((FavoritesTopPaddingController) layoutController).swapClockWithWidget ?
                ((FavoritesTopPaddingController) layoutController).topPadding : 0;

        boolean fillScreen = preferences.getBoolean(
                "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false);

        return new ItemGroup(
                list,
                topPadding,
                fillScreen,
                this,
                this,
                widgetBackup
        );
    }

    @Override
    public final void setPendingApp(WidgetEntry entry) {
        this.pendingApp = entry;
    }

    @Override
    public final void refreshHost() {
        // The base refresh runs first.
        super.refreshHost();
        this.getSessionState().isActive();
    }

    @Override
    public final void cleanup() {
        // The preference, registry, presenter, observer, style and queue links set up in the
        // constructor are removed here.
        super.cleanup();
        ((AppSettings2) registry).listeners.remove(this);
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        presenter.homeState.removeObserver(this);
        observers.observers.remove(this);
        styleController.listener = null;
        eventBus.host = null;
    }

    public final ThemedItem buildAtAGlanceItem() {
        BindingContext style = styleController.getStyle();
        int padding;

        // A swapped clock gives a fixed padding of -2.
        if (((FavoritesTopPaddingController) layoutController).swapClockWithWidget) {
            padding = -2;
        } else {
            padding = ((FavoritesTopPaddingController) layoutController).topPadding;
            // With a media card and padding above the limit, the padding is reduced by the card's
            // height plus twice the player padding, but not below the limit. For example, padding
            // 400, limit 100, card 48 and player padding 16 give 400 - 80 = 320. From 150 the
            // result would be 70, so 100 is used.
            if (activeWidget != null) {
                int paddingLimit = ((FavoritesTopPaddingController) layoutController).getTopPaddingLimit();
                if (padding > paddingLimit) {
                    Context context = this.context;
                    int minTouchTarget = context.getResources().getDimensionPixelSize(
                            context.getResources().getBoolean(R.bool.show_large_media_widget)
                                    ? R.dimen.media_artwork_size_large_layout
                                    : R.dimen.min_touch_target_size
                    );
                    int reducedPadding = padding - (minTouchTarget + context.getResources().getDimensionPixelSize(R.dimen.home_media_player_padding) * 2);
                    if (reducedPadding >= paddingLimit) {
                        padding = reducedPadding;
                    } else {
                        padding = paddingLimit;
                    }
                }
            }
        }

        return new ThemedItem(style, padding, pair.first, pair.second);
    }
}
