package app.launcher;

import org.koin.java.KoinJavaComponent;

import android.content.SharedPreferences;

import dralalio.launcher.settings.SettingsActivity;
import kotlinx.coroutines.CoroutineScope;

/**
 * Gathers the stores, sources and hosts the settings screens need; the constructor only keeps
 * references and does no work.
 */
public final class SettingsCoordinator {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
    public final SettingsStore settingsStore;
    public final HostState hostState;
    public final CoroutineScope scope;
    public final SharedPreferences preferences;
    /** preferences, under the name the settings sheets read. */
    public final SharedPreferences prefs;
    /** The calendar at home; its settings tell whether events may show. */
    public final CalendarManager calendar;

    /**
     * The preview of the calendar agenda at home (its title and what it shows), for the calendar
     * sheet while the feature is off.
     */
    public final android.view.View calendarView(android.content.Context context) {
        android.view.View view = android.view.LayoutInflater.from(context).inflate(dralalio.launcher.R.layout.calendar_dialog_content_agenda_preview, null, false);
        ((android.widget.TextView) view.findViewById(dralalio.launcher.R.id.header_text_view)).setText(dralalio.launcher.R.string.pref_calendar_agenda_title);
        ((android.widget.TextView) view.findViewById(dralalio.launcher.R.id.content_text_view)).setText(dralalio.launcher.R.string.calendar_agenda_dialog_message);
        return view;
    }
    /** The home screen's app groups; the notification summary's chosen apps are one of them. */
    public final PreferenceStore appSettings;
    public final CollectorHost host;
    public final ProfileSource profileSource;
    public final AppDrawer appDrawer;
    public final AppSource appSource;
    public final Workspace workspace;
    public final Repository repository;
    public final ItemState itemState;
    public final PermissionHost permissionHost;
    public final SupportMailComposer supportMailComposer;
    public final SettingsReader store;
    public final DateTimeFormatterKey marker;
    public final ClockHost clockHost;
    public final SelectionState selectionState;
    public final FontSource fontSource;
    public final DispatchContext dispatchContext;
    public final ValueSource source;
    public final FeedSource settingsFeed;
    /** The media player card's state and the refresher of its sessions. */
    public CollectorHost mediaPlayerManager;
    public MediaRefresher mediaRefresher;
    /** hostState, under the name the palette-pair sheet reads. */
    public final HostState state;
    /** The view model whose pending sheet a settings sheet clears when it closes (the host). */
    public final CollectorHost dispatcher;
    /** The palette pair kept for the settings screen; none chosen until a sheet stores one. */
    public PaletteHolder pair = new PaletteHolder(null, null);
    /**
     * The settings screen whose rows show the notification previews (dots) state; the features
     * screen sets itself here, and refresh re-reads that state after a sheet changed it.
     */
    public SettingsNode mainRow;
    /** The calendar sheet (SettingsPageBuilder page 1), shown again when its events switch changed. */
    public final SheetPanel listPanel = new SheetPanel(this, 1);
    /** The home widget's store (what its pro items may show), for the home widget sheets. */
    public final DefaultWidgetStore widgetStore;
    /** itemState (the notification access and dots), under the name the home widget sheet reads. */
    public final ItemState notificationSettings;

    public SettingsCoordinator(HostState hostState, CoroutineScope scope, SharedPreferences preferences, SettingsStore settingsStore, CollectorHost host, ProfileSource profileSource, AppDrawer appDrawer, AppSource appSource, Repository repository, ItemState itemState, Workspace workspace, SettingsReader store, ClockHost clockHost, DateTimeFormatterKey marker, FontSource fontSource, ValueSource source, FeedSource settingsFeed, PermissionHost permissionHost, SelectionState selectionState, DispatchContext dispatchContext, SupportMailComposer supportMailComposer) {
        this.hostState = hostState;
        this.state = hostState;
        this.dispatcher = host;
        this.scope = scope;
        this.preferences = preferences;
        this.prefs = preferences;
        this.calendar = new CalendarManager(((CalendarSettings) profileSource).getSettings());
        this.appSettings = (PreferenceStore) KoinJavaComponent.get(PreferenceStore.class);
        this.settingsStore = settingsStore;
        this.host = host;
        this.profileSource = profileSource;
        this.appDrawer = appDrawer;
        this.appSource = appSource;
        this.repository = repository;
        this.itemState = itemState;
        this.notificationSettings = itemState;
        this.widgetStore = new DefaultWidgetStore((CalendarSettings) profileSource);
        this.workspace = workspace;
        this.store = store;
        this.clockHost = clockHost;
        this.marker = marker;
        this.fontSource = fontSource;
        this.source = source;
        this.settingsFeed = settingsFeed;
        this.permissionHost = permissionHost;
        this.selectionState = selectionState;
        this.dispatchContext = dispatchContext;
        this.supportMailComposer = supportMailComposer;
        // The home widget sheet's media player switch without notification access: it clears the
        // settings view model's pending sheet and reads the running listener's sessions again.
        this.mediaPlayerManager = host;
        dralalio.launcher.notification.NotificationListener listener = dralalio.launcher.notification.NotificationListener.current();
        this.mediaRefresher = new MediaRefresher(scope, listener != null ? listener.mediaSessionTracker : null);
    }

    /**
     * Finishes the foreground screen only when it is a SettingsActivity; with no foreground
     * activity nothing happens.
     */
    public static void dismissCurrentScreen(boolean render) {
        BaseActivity currentActivity = ActivityTracker.instance.findForegroundActivity();
        if (currentActivity != null) {
            if (currentActivity instanceof SettingsActivity) {
                ((SettingsActivity)currentActivity).finish();
            } else if (!render) {
                currentActivity.isBackBlocked();
            }
        }
    }

    /**
     * After the notification summary switch changed: the summary's sheet (SettingsPageBuilder's
     * last page) is shown with the new state, as refreshSettings does.
     */
    public final void applyChanges() {
        refreshSettings();
    }

    /**
     * Posts a page builder with mode 5 to the host, so the rebuild runs later on the host's side
     * rather than inside this call.
     */
    public final void refreshSettings() {
        ((ReportSink)this.host).post(new SettingsPageBuilder(this, 5));
    }
}
