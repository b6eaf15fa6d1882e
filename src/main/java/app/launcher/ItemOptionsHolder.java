/*
 * Builds the options pop-up for one launcher item. The constructor creates an OptionsAdapter from
 * the dependencies carried by the options source. It then picks option rows by the runtime type of
 * the item's model, adds rows for the host the item sits in, and adds launcher-wide rows. Rows in
 * one ordinal range are folded behind a single expand row, and the hidden rows are kept in
 * subItems. The finished list goes to the wrapper adapter, and the icon and title views are wired
 * for editing when the model allows it. A static helper builds spring scale animations from the
 * view's diagonal, and refreshOptions launches one refresh job each time the collector's ready
 * flag is set.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import kotlin.Lazy;

public final class ItemOptionsHolder extends OptionsHolderBase {
    public static final ItemOptionsHolderCompanion Companion = new ItemOptionsHolderCompanion();
    public final OptionsAdapter optionsAdapter;
    public final HostState item;
    /**
     * Rows whose action ordinal lies in 36..40 and that were hidden behind the expand row. The
     * list is assigned even when empty.
     */
    public final ArrayList subItems;
    /**
     * The collector's session model, the same source as the label passed to the base constructor.
     * It drives the title text and the icon and rename checks at the end of the constructor.
     */
    public final AppInfo itemModel;
    public final ItemAdapterWrapper adapter;
    public final SettingsHolder settingsHolder;
    public final ItemType itemType;

    public ItemOptionsHolder(final OptionsScreen fs, final ThemeStateCollector st, final OptionsContext boStateOptions,
            final HostState item, final CoroutineDispatcherRef manager, final SettingsHolder h, final ItemType fv,
            final OptionsSource bz_OptionData) {
        super(fs, st, manager, st.collector.getSession().label, false, 48);
        this.item = item;
        this.settingsHolder = h;
        this.itemType = fv;
        this.itemModel = st.collector.getSession();
        // A function reference bound to this holder's expandList() method, handed to the options
        // adapter as a callback.
        final BackgroundTask2 ar = new BackgroundTask2(0, this, ItemOptionsHolder.class, "expandList", "expandList()V", 0, 0, 1);
        // Each field of the options source is copied to a local only to be passed positionally to
        // the OptionsAdapter constructor below, so the argument order must match that
        // constructor's parameters.
        final BopFeed itemSelector = bz_OptionData.itemSelector;
        final FavoritesGridAdapter2 teaserCtaMessage = bz_OptionData.teaserCtaMessage;
        final OnboardPrefs tracker = bz_OptionData.tracker;
        final WidgetBinder gestureBinder = bz_OptionData.gestureBinder;
        final AppContext expandHelper = bz_OptionData.expandHelper;
        final CollectorHost collectorHost = bz_OptionData.collectorHost;
        final ProfileSource profileSource = bz_OptionData.profileSource;
        final PrefUtils appDrawer = bz_OptionData.appDrawer;
        final DispatchContext dispatchContext = bz_OptionData.dispatchContext;
        final ImportProgress importProgress = bz_OptionData.importProgress;
        final SharedPreferences preferences = bz_OptionData.preferences;
        final LauncherScope coroutineScope = bz_OptionData.coroutineScope;
        final Context context = bz_OptionData.context;
        final PreferenceStore preferenceStore = bz_OptionData.preferenceStore;
        final ItemLabeler itemLabeler = bz_OptionData.itemLabeler;
        final IconCache iconCache = bz_OptionData.iconCache;
        final ActionProvider actionProvider = bz_OptionData.actionProvider;
        final ErrorHandler resolver = bz_OptionData.resolver;
        final RunnableSource itemSource = bz_OptionData.itemSource;
        final LabelCollector labelCollector = bz_OptionData.labelCollector;
        final CallState callState = bz_OptionData.callState;
        final SelectionState selection = bz_OptionData.selection;
        final NavigationPolicy navigationPolicy = bz_OptionData.navigationPolicy;
        final MainBottomNavHost navHost = bz_OptionData.hostContext;
        final WidgetSupport widgetSupport = bz_OptionData.widgetSupport;
        // The adapter must exist before any rows are built, because createOption, collect, model,
        // stateHost and the lazy rows all come from it.
        this.optionsAdapter = new OptionsAdapter(this, boStateOptions, st, item, ar, itemSelector, teaserCtaMessage,
                tracker, gestureBinder, expandHelper, collectorHost, profileSource, appDrawer, dispatchContext,
                importProgress, preferences, coroutineScope, context, preferenceStore, itemLabeler, iconCache,
                actionProvider, resolver, itemSource, labelCollector, callState, selection, navigationPolicy, navHost,
                widgetSupport);
        final OptionsAdapter optionsAdapter = this.optionsAdapter;
        // Row clicks in the wrapper adapter are routed to optionsAdapter.onDetailsClick, which
        // takes three arguments.
        final ItemOptionsHolderClick oy = new ItemOptionsHolderClick(3, optionsAdapter, OptionsAdapter.class, "onDetailsClick", "onDetailsClick(Lbitpit/launcher/details/DetailsItem;Ljava/lang/Object;Landroid/view/View;)V", 0, 0);
        this.adapter = new ItemAdapterWrapper(oy);
        final AppInfo model = optionsAdapter.model;
        final boolean b = model instanceof GameAppInfo;
        final StateHost host = optionsAdapter.stateHost;
        // Holds host-specific rows. It stays the empty list unless the host is an OptionNode with
        // a non-media-player value, or a FabItem.
        List list = EmptyList.INSTANCE;
        List options;
        ArrayList list2;
        if (b) {
            list2 = new ArrayList<>();
            options = list2;
            // Game models get only the rows that collect adds.
            optionsAdapter.collect(model, list2);
        }
        else {
            // Shortcut rows come in a fixed order: edit rows, then collected rows, then pin or
            // remove rows. For example, an editable, pinned shortcut in its host under a
            // non-OptionNode host yields EDIT_POP_UP_PROMINENT, EDIT_ICON_OR_NAME_PROMINENT, the
            // collected rows, then SHORTCUT_REMOVE_FROM_APP_LIST.
            final boolean b2 = model instanceof IconRequestKey;
            final OptionAction2 pinToAppList = OptionAction2.SHORTCUT_PIN_AND_ADD_TO_APP_LIST;
            if (b2) {
                final IconRequestKey tbn = (IconRequestKey)model;
                final ArrayList list5 = new ArrayList<>();
                if (tbn.isEditable()) {
                    // The pop-up edit row is left out when the host is an OptionNode. In that case
                    // the parent pop-up row is added later instead.
                    if (!(host instanceof OptionNode)) {
                        list5.add(optionsAdapter.createOption(OptionAction2.EDIT_POP_UP_PROMINENT, tbn));
                    }
                    list5.add(optionsAdapter.createOption(OptionAction2.EDIT_ICON_OR_NAME_PROMINENT));
                }
                optionsAdapter.collect(model, list5);
                // In the host and unpinned gives both pin-to-app-list and remove-from-feeds.
                // Outside the host, only a non-single shortcut gets pin-to-app-list. A single one
                // gets neither row.
                if (tbn.isInHost()) {
                    if (tbn.isPinned()) {
                        list5.add(optionsAdapter.createOption(OptionAction2.SHORTCUT_REMOVE_FROM_APP_LIST));
                    }
                    else {
                        final OptionRow option = optionsAdapter.createOption(pinToAppList);
                        list5.add(option);
                        list5.add(optionsAdapter.createOption(OptionAction2.SHORTCUT_REMOVE_FROM_FEEDS));
                    }
                }
                else if (!tbn.isSingle) {
                    list5.add(optionsAdapter.createOption(pinToAppList));
                }
                options = list5;
            }
            else {
                final boolean b3 = (Object) model instanceof WidgetItem;
                final OptionAction2 favoritesEdit = OptionAction2.FAVORITES_EDIT;
                if (b3) {
                    list2 = new ArrayList<>();
                    options = list2;
                    // FAVORITES_EDIT appears only when the model is among the store's active
                    // items. The store is cast to AppSettings2, so any other implementation throws
                    // here.
                    if (((AppSettings2)preferenceStore).activeItems.contains(model)) {
                        list2.add(optionsAdapter.createOption(favoritesEdit));
                    }
                    final WidgetItem ea = (WidgetItem)(Object)model;
                    // App info needs both a package and a real widget, not a placeholder.
                    if (ea.hasPackage && !ea.isPlaceholder()) {
                        list2.add(optionsAdapter.createOption(OptionAction2.APP_INFO));
                    }
                    if (!ea.isPlaceholder()) {
                        // Compact widgets get plain resize. All other widgets get move-and-resize.
                        if (ea.isCompact()) {
                            list2.add(optionsAdapter.createOption(OptionAction2.WIDGET_RESIZE));
                        }
                        else {
                            list2.add(optionsAdapter.createOption(OptionAction2.WIDGET_MOVE_AND_RESIZE));
                        }
                        final int getWidgetId = ea.widgetId;
                        // A null manager, or provider info that comes back null for this widget
                        // id, skips WIDGET_EDIT without error.
                        final AppWidgetManager appWidgetManager = ((WidgetBinder)gestureBinder).getAppWidgetManager();
                        AppWidgetProviderInfo appWidgetInfo;
                        if (appWidgetManager != null) {
                            appWidgetInfo = appWidgetManager.getAppWidgetInfo(getWidgetId);
                        }
                        else {
                            appWidgetInfo = null;
                        }
                        if (appWidgetInfo != null && SystemCompat.isHorizontallyResizable(appWidgetInfo)) {
                            list2.add(optionsAdapter.createOption(OptionAction2.WIDGET_EDIT));
                        }
                    }
                    // Two-column, fill-screen and replace-clock rows are offered only for
                    // non-compact widgets, and two-column also needs support for the current host
                    // context. Add and remove are appended for every widget, placeholders
                    // included.
                    if (!ea.isCompact()) {
                        if (widgetSupport.supportsTwoColumns(this.hostContext)) {
                            list2.add(optionsAdapter.createOption(OptionAction2.WIDGET_TWO_COLUMNS));
                        }
                        list2.add(optionsAdapter.createOption(OptionAction2.WIDGET_FILL_SCREEN));
                        list2.add(optionsAdapter.createOption(OptionAction2.WIDGET_REPLACE_CLOCK));
                    }
                    list2.add(optionsAdapter.createOption(OptionAction2.WIDGET_ADD));
                    list2.add(optionsAdapter.createOption(OptionAction2.WIDGET_REMOVE));
                }
                else {
                    final boolean b4 = model instanceof FavoritesItem;
                    final OptionAction2 pinToFavorites = OptionAction2.SHORTCUT_PIN_AND_ADD_TO_FAVORITES;
                    if (b4) {
                        // FavoritesItem and LauncherItem models get the same two rows, pin to
                        // favorites then pin to app list.
                        options = CollectionFactory.listOf(new OptionRow[] { optionsAdapter.createOption(pinToFavorites),
                                optionsAdapter.createOption(pinToAppList) });
                    }
                    else if (model instanceof LauncherItem) {
                        options = CollectionFactory.listOf(new OptionRow[] { optionsAdapter.createOption(pinToFavorites),
                                optionsAdapter.createOption(pinToAppList) });
                    }
                    else if (model instanceof ShortcutAction2 && ((ShortcutAction2)model).actionId == 21) {
                        // Settings shortcut: when it is in favorites, it gets edit, plus remove
                        // when the state source is a SettingsItem. When it is not in favorites, it
                        // gets add, unless the source is a SettingsItem. That combination is
                        // logged as an inconsistency and adds no row, so the list can end up
                        // empty.
                        final List settingsOptions = CollectionFactory.newList();
                        final boolean b11 = st.source instanceof SettingsItem;
                        if (((AppSettings2)preferenceStore).favoriteItems.contains(model)) {
                            settingsOptions.add(optionsAdapter.createOption(favoritesEdit));
                            if (b11) {
                                settingsOptions.add(optionsAdapter.createOption(OptionAction2.FAVORITES_REMOVE));
                            }
                        }
                        else if (!b11) {
                            settingsOptions.add(optionsAdapter.createOption(OptionAction2.FAVORITES_ADD));
                        }
                        else {
                            ErrorLogger.log(new IllegalStateException("Settings item is shown in home screen but isn't in favorites feed"));
                        }
                        options = CollectionFactory.build(settingsOptions);
                    }
                    else {
                        // Any other model type contributes no type-specific rows.
                        options = list;
                    }
                }
            }
        }
        // This parent pop-up row takes the place of the EDIT_POP_UP_PROMINENT row skipped above
        // for OptionNode hosts, but only when the parent value is not a media player.
        if (host instanceof OptionNode) {
            final AppInfo model2 = ((OptionNode)host).value;
            if (model2.isNotMediaPlayer()) {
                list = Collections.singletonList(optionsAdapter.createOption(OptionAction2.EDIT_PARENT_POP_UP, model2));
            }
        }
        else if (host instanceof FabItem) {
            // Floating-button hosts get three rows built through the nav host, each with an
            // action, a drawable and a string resource. The trailing arguments are passed
            // unchanged.
            final ArrayList fabOptions = new ArrayList<>();
            list = fabOptions;
            fabOptions.add(MainBottomNavHost.createOption$default(navHost, OptionAction2.NIAGARA_BUTTON_TAP_ACTION, R.drawable.ic_ip_act_gesture_tap, R.string.app_option_fab_tap_action, null, 0, null, 1012));
            fabOptions.add(MainBottomNavHost.createOption$default(navHost, OptionAction2.NIAGARA_BUTTON_SWIPE_UP_ACTION, R.drawable.ic_ip_act_gesture_swipe_up, R.string.app_option_fab_swipe_up_action, null, 0, null, 1012));
            fabOptions.add(MainBottomNavHost.createOption$default(navHost, OptionAction2.NIAGARA_BUTTON_ICON_TYPE, R.drawable.ic_ip_app_dralalio_launcher, R.string.app_option_fab_use_niagara_icon, null, 0, null, 1012));
        }
        final ArrayList launcherOptions = new ArrayList<>();
        // The launcher settings entry is hidden for the settings shortcut itself
        final boolean notSettingsShortcut;
        // The same actionId 21 test used for the settings shortcut above, now used to drop the
        // launcher settings row.
        if (model instanceof ShortcutAction2 && ((ShortcutAction2)model).actionId == 21) {
            notSettingsShortcut = false;
        }
        else {
            notSettingsShortcut = true;
        }
        // A divider is added only when a settings row or a pro row will follow it, so it is never
        // the last launcher row. Each divider takes the next id from the shared sequence.
        if (notSettingsShortcut || ((LicenseState)appDrawer).isProOfferVisible()) {
            final long andIncrement = IdSequence.ids.getAndIncrement();
            launcherOptions.add(new OptionRow(OptionAction2.LAUNCHER_DIVIDER, andIncrement, 3));
        }
        if (notSettingsShortcut) {
            launcherOptions.add(optionsAdapter.createOption(OptionAction2.LAUNCHER_SETTINGS));
        }
        if (((LicenseState)appDrawer).isProOfferVisible()) {
            // The lazy labels are computed on the first getValue call, and the second call reuses
            // that value.
            final Object lazyLabels = optionsAdapter.proLabels;
            final CharSequence title = ((ProLabels)((Lazy)lazyLabels).getValue()).title;
            final CharSequence subtitle = ((ProLabels)((Lazy)lazyLabels).getValue()).subtitle;
            launcherOptions.add(MainBottomNavHost.createOption$default(navHost, OptionAction2.LAUNCHER_PRO_SCREEN, R.drawable.ic_ip_act_niagara_pro, 0, title, 0, subtitle, 940));
        }
        // Final order: type rows, then host rows, then launcher rows.
        ArrayList allOptions = CollectionUtils.plus(CollectionUtils.plus(options, list), launcherOptions);
        final ArrayList nested = new ArrayList<>();
        final int size = allOptions.size();
        int i2 = 0;
        // Collects rows with ordinals 36 to 40 inclusive, keeping their original order.
        while (i2 < size) {
            final Object o = allOptions.get(i2);
            i2++;
            final int ordinal = ((OptionRow)o).action.ordinal();
            if (36 <= ordinal && ordinal < 41) {
                nested.add(o);
            }
        }
        // Nested options are replaced by a single expand entry
        if (!nested.isEmpty()) {
            // The removal range starts at 35, one below the collected range. A row with ordinal 35
            // is therefore dropped without being kept in subItems, but only when some nested row
            // exists. For example, ordinals 35, 37 and 50 give subItems [37] and a shown list of
            // [50, expand].
            final ArrayList remaining = new ArrayList<>();
            final int size1 = allOptions.size();
            int i3 = 0;
            while (i3 < size1) {
                final Object o = allOptions.get(i3);
                i3++;
                final OptionRow row = (OptionRow)o;
                if (row.action.ordinal() >= 35 && row.action.ordinal() < 41) {
                    continue;
                }
                remaining.add(o);
            }
            // The expand row is taken from the adapter's lazy value and always goes last, after
            // the launcher rows.
            remaining.add((OptionRow)((Lazy)optionsAdapter.expandOption).getValue());
            allOptions = remaining;
        }
        this.subItems = nested;
        // Items are set on the wrapper's state before the wrapper is attached to the list view.
        this.adapter.homeState.setItems(allOptions);
        this.optionsList.setAdapter(this.adapter);
        this.optionsContainer.setVisibility(View.VISIBLE);
        final View view = this.iconView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // The icon animation runs as a coroutine in this holder's scope.
            CoroutineBuilders.launch(this.scope, null, 0, new IconAnimationJob(view, this, null, 14), 3);
            // The icon gets a description and click handler only when the model allows icon
            // editing. Listener code 0 is the icon, and 1 below is the title.
            if (this.itemModel.isIconEditable()) {
                view.setContentDescription(view.getContext().getString(R.string.app_options_edit_icon));
                view.setOnClickListener(new OptionsClickListener(this, 0));
            }
        }
        final TextView titleView = this.titleView;
        // The title is always enabled and shows the label. Only renamable models make it clickable
        // and focusable.
        titleView.setEnabled(true);
        titleView.setText(this.itemModel.label);
        if (this.itemModel.isRenamable()) {
            titleView.setContentDescription(titleView.getContext()
                    .getString(R.string.app_options_rename, this.itemModel.label));
            titleView.setOnClickListener(new OptionsClickListener(this, 1));
            titleView.setClickable(true);
            titleView.setFocusable(true);
        }
    }
    
    /**
     * Scales the view on X and Y from a start value back to 1 with one shared spring, damping 0.25
     * and stiffness 200, so it overshoots and settles. The start is 350 divided by the view's
     * diagonal in dp. For example, 300x400 px at density 2 gives a 500 px diagonal, which is 250
     * dp, so the start is 1.4. Both animations start at once through animateToFinalPosition. Only
     * the Y animation is returned, so a caller can track or cancel only that one.
     */
    public static final SpringAnimation createScaleAnimator(final ItemOptionsHolder arcwk, final View view) {
        final SpringForce ik = new SpringForce();
        ik.setDampingRatio(0.25f);
        ik.setStiffness(200.0f);
        final float n = (float)Math.hypot(view.getHeight(), view.getWidth());
        final float n2 = arcwk.hostContext.getResources().getDisplayMetrics().density;
        final float n3 = 350.0f / (n / n2);
        final SpringAnimation ur = new SpringAnimation(view, DynamicAnimation.SCALE_X);
        ur.setSpring(ik);
        ur.setStartValue(n3);
        ur.animateToFinalPosition(1.0f);
        final SpringAnimation ur2 = new SpringAnimation(view, DynamicAnimation.SCALE_Y);
        ur2.setSpring(ik);
        ur2.setStartValue(n3);
        ur2.animateToFinalPosition(1.0f);
        return ur2;
    }
    
    @Override
    public final void refreshOptions() {
        // The base refresh runs first. The cast requires the state collector to be a
        // ThemeStateCollector.
        super.refreshOptions();
        final ThemeStateCollector st = (ThemeStateCollector)this.stateCollector;
        // The refresh job is launched once per ready flag. Clearing the flag keeps later refreshes
        // from relaunching it until the flag is set again.
        if (st.isReady) {
            final OptionsRefreshJob job = new OptionsRefreshJob(this, null, 0);
            CoroutineBuilders.launch(this.scope, null, 0, job, 3);
            st.isReady = false;
        }
    }
}
