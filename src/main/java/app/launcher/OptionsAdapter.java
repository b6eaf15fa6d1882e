package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The rows of an item's options sheet (ItemOptionsHolder) and what its rows act with: the sheet's
 * context (where it is shown, the node the item hangs from), the pro offer, the app source and the
 * services the options sheet hands in. Values whose classes are not in the tree yet are kept as
 * Object.
 */
public final class OptionsAdapter {
    public final Object holder;
    /** Where the sheet is shown: the host the item sits in. */
    public final OptionsContext stateHost;
    /** The same host as a node; an OptionNode when the item hangs from a parent app. */
    public final Object node;
    public final Object stateCollector;
    /** The item whose options these are (the state collector's session). */
    public final AppInfo model;
    public final HostState item;
    /** Expands the sheet's list (the holder's expandList). */
    public final Function0 expandList;
    public final Object itemSelector;
    /** The pro offer (a RewardGiftHandler). */
    public final Object handler;
    public final Object tracker;
    public final Object gestureBinder;
    public final Object expandHelper;
    public final Object collectorHost;
    public final Object profileSource;
    public final Object appDrawer;
    public final Object dispatchContext;
    public final Object importProgress;
    public final SharedPreferences preferences;
    public final Object coroutineScope;
    public final Context context;
    public final Object preferenceStore;
    public final Object itemLabeler;
    public final Object iconCache;
    public final Object actionProvider;
    public final Object resolver;
    /** The apps the sheet's app rows resolve against (the item source). */
    public final AppSource appSource;
    public final Object labelCollector;
    public final Object callState;
    public final Object selection;
    public final Object navigationPolicy;
    public final Object navHost;
    public final Object widgetSupport;
    /** The pro offer's texts, read only when the pro row is shown. */
    public final Lazy proLabels;
    /** The "more" row that stands for the nested rows. */
    public final Lazy expandOption;
    /** The same "more" row under the name the list's expand step (BackgroundTask2 1) reads. */
    public final Lazy items;

    public OptionsAdapter(Object holder, OptionsContext stateHost, Object stateCollector, HostState item,
            Function0 expandList, Object itemSelector, Object handler, Object tracker, Object gestureBinder,
            Object expandHelper, Object collectorHost, Object profileSource, Object appDrawer,
            Object dispatchContext, Object importProgress, SharedPreferences preferences, Object coroutineScope,
            Context context, Object preferenceStore, Object itemLabeler, Object iconCache, Object actionProvider,
            Object resolver, Object itemSource, Object labelCollector, Object callState, Object selection,
            Object navigationPolicy, Object navHost, Object widgetSupport) {
        this.holder = holder;
        this.stateHost = stateHost;
        this.node = stateHost;
        this.stateCollector = stateCollector;
        this.model = ((ThemeStateCollector) stateCollector).collector.getSession();
        this.item = item;
        this.expandList = expandList;
        this.itemSelector = itemSelector;
        this.handler = handler;
        this.tracker = tracker;
        this.gestureBinder = gestureBinder;
        this.expandHelper = expandHelper;
        this.collectorHost = collectorHost;
        this.profileSource = profileSource;
        this.appDrawer = appDrawer;
        this.dispatchContext = dispatchContext;
        this.importProgress = importProgress;
        this.preferences = preferences;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.preferenceStore = preferenceStore;
        this.itemLabeler = itemLabeler;
        this.iconCache = iconCache;
        this.actionProvider = actionProvider;
        this.resolver = resolver;
        this.appSource = (AppSource) itemSource;
        this.labelCollector = labelCollector;
        this.callState = callState;
        this.selection = selection;
        this.navigationPolicy = navigationPolicy;
        this.navHost = navHost;
        this.widgetSupport = widgetSupport;
        this.proLabels = LazyKt.lazy(new ExpandMoreItem(this, 0));
        this.expandOption = LazyKt.lazy(new ExpandMoreItem(this, 1));
        this.items = this.expandOption;
    }

    /** The row of action, with its icon and label (none for the actions that no sheet here offers). */
    public final OptionRow createOption(OptionAction2 action) {
        int icon = 0;
        int label = 0;
        switch (action) {
            case APP_INFO:
                icon = R.drawable.ic_ip_act_info;
                label = R.string.app_options_app_info;
                break;
            case LAUNCHER_SETTINGS:
                icon = R.drawable.ic_ip_act_settings;
                label = R.string.pref_title;
                break;
            default:
                break;
        }
        return OptionRowFactory.create(this.context, action, icon, label, null, 0, null, 1012);
    }

    /** The row of action for another item than the sheet's (a pop-up's, the parent app's): the action's row. */
    public final OptionRow createOption(OptionAction2 action, AppInfo target) {
        return createOption(action);
    }

    /** Adds the rows that every item of model's kind has: an app's activity has its App info. */
    public final void collect(AppInfo model, List rows) {
        if (model.component != null) {
            rows.add(createOption(OptionAction2.APP_INFO));
        }
    }

    /**
     * A row was tapped: App info opens the app's details, the launcher's settings their screen, the
     * pro row the offer, each closing the sheet; the expand row shows the rows behind it.
     */
    public final void onDetailsClick(OptionRow row, Object value, View view) {
        switch (row.action) {
            case APP_INFO:
                this.context.getSystemService(LauncherApps.class).startAppDetailsActivity(this.model.component, this.model.user, null, null);
                break;
            case LAUNCHER_SETTINGS:
                SettingsActivity.Companion.start(this.context, view);
                break;
            case LAUNCHER_PRO_SCREEN:
                ((RewardGiftHandler) this.handler).start();
                break;
            case MORE:
                this.expandList.invoke();
                return;
            default:
                return;
        }
        ((OptionsHolderBase) this.holder).dismiss();
    }
}
