/*
 * Gathers weather, battery and next calendar event into one InfoState snapshot for the home
 * screen's info card, and supplies the card's time title and date subtitle. refreshCards creates
 * or tears down the three optional cards from preferences and premium status. Each card reports
 * back through this presenter, and updateState then rebuilds the snapshot and notifies observers.
 * Demo mode replaces the time, weather and battery with sample values and hides the event. The
 * constructor registers for premium, preference, date-text and demo-mode changes, each of which
 * leads back to refreshCards or updateState.
 */
package app.launcher;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import java.util.ArrayList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class InfoCardsPresenter implements InfoCard, CardUpdateListener, DateFormatListener, CardAdapterDelegate,
        SharedPreferences.OnSharedPreferenceChangeListener, DemoModeListener, PremiumListener, ClockTextsObserver {
    /**
     * Slot 0 holds the reflected showDate property that getShowDate reads.
     */
    public static final KProperty[] DELEGATED_PROPERTIES;
    /**
     * Each card is null while its preference is off or premium is inactive; within this class only
     * refreshCards assigns the three cards.
     */
    public WeatherCard weatherCard;
    public BatteryCard batteryCard;
    public CalendarCard calendarCard;
    public final SharedPreferences preferences;
    public final PremiumSource premiumSource;
    public final TimeSource timeSource;
    public final DateTimeTexts dateTimeTexts;
    public final WeatherCardDependencies weatherDependencies;
    public final CalendarCardDependencies calendarDependencies;
    public final HintManager hintManager;
    public final DemoMode demoMode;
    public final ClientConfig clientConfig;
    public final ClientFactory clientFactory;
    /**
     * Wraps the SHOW_CALENDAR boolean preference, which defaults to true; its value is what
     * getShowDate returns.
     */
    public final ObservedPref showDateDelegate;
    /**
     * Replaced as a whole by updateState and never changed in place; it starts with all three
     * parts null.
     */
    public InfoState state;
    /**
     * Cached copy of the preference, read in the constructor and re-read only when its own key
     * changes.
     */
    public boolean openCalendarDirectly;
    public final StateListeners stateListeners;
    /** The home screen parts that show this state; told after the state listeners. */
    public final HomeStateObservers homeState = new HomeStateObservers();
    /** The calendar views told when the clock's texts change; last added hears first. */
    public final ClockWorkspace calendarListeners = new ClockWorkspace();

    static {
        // Kotlin property reference for showDate, naming its JVM getter signature so the delegate
        // can be described reflectively.
        PropertyReference1Impl showDate = new PropertyReference1Impl(InfoCardsPresenter.class, "showDate", "getShowDate()Z",
                0);
        Reflection.property1(showDate);
        DELEGATED_PROPERTIES = new KProperty[]{showDate};
    }

    public InfoCardsPresenter(SharedPreferences preferences, PremiumSource premiumSource,
            TimeSource timeSource, DateTimeTexts dateTimeTexts, WeatherCardDependencies weatherDependencies,
            CalendarCardDependencies calendarDependencies, HintManager hintManager, DemoMode demoMode,
            ClientConfig clientConfig, ClientFactory clientFactory) {
        this.preferences = preferences;
        this.premiumSource = premiumSource;
        this.timeSource = timeSource;
        this.dateTimeTexts = dateTimeTexts;
        this.weatherDependencies = weatherDependencies;
        this.calendarDependencies = calendarDependencies;
        this.hintManager = hintManager;
        this.demoMode = demoMode;
        this.clientConfig = clientConfig;
        this.clientFactory = clientFactory;
        BooleanPref showCalendarPref = Prefs.booleanPref(preferences, "dralalio.launcher.key.SHOW_CALENDAR", true);
        PresenterCallback callback = new PresenterCallback(2, this);
        // The callback receives this presenter, so a change in the wrapped preference is reported
        // back here.
        showDateDelegate = new ObservedPref(showCalendarPref, callback);
        state = new InfoState(null, null, null);
        openCalendarDirectly = preferences.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);
        stateListeners = new StateListeners();
        // Premium is subscribed before the first refresh, so the first status seen and later
        // changes both pass through refreshCards.
        Subscriptions.observe(premiumSource, this);
        // Builds whichever cards are already enabled; if none are, refreshCards skips updateState
        // and state stays the empty snapshot.
        refreshCards();
        // Preference listening starts only after the initial refresh, so the constructor does not
        // handle its own setup as a change.
        preferences.registerOnSharedPreferenceChangeListener(this);
        ((DateTimeTextsImpl) dateTimeTexts).listeners.add(this);
        ((DemoModeController) demoMode).listeners.add(this);
    }

    @Override
    public final void onPremiumChanged(PremiumStatus status) {
        // Every card requires premium, so one status change can add or remove all three at once.
        refreshCards();
    }

    @Override
    public final String formatDate(boolean is24Hours) {
        // Uses getNow, so in demo mode the date comes from the fake time; only the date part is
        // formatted, with the shared formatter.
        LocalDateTime now = getNow();
        DateTimeTextsImpl texts = (DateTimeTextsImpl) dateTimeTexts;
        LocalDate date = now.toLocalDate();
        DateTimeFormatter formatter = texts.dateFormatter;
        return formatter.format(date);
    }

    @Override
    public final InfoState getState() {
        return state;
    }

    public final void openAlarms(View view) {
        Context context = view.getContext();
        Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
        // Resolves which activity handles the show-alarms action; packageName stays null when no
        // app does.
        ComponentName name = intent.resolveActivity(context.getPackageManager());
        String packageName;
        if (name != null) {
            packageName = name.getPackageName();
        } else {
            packageName = null;
        }
        // Samsung's clock is started through its launcher activity instead
        if ("com.sec.android.app.clockpackage".equals(packageName)) {
            intent = new Intent("android.intent.action.MAIN");
            intent.setClassName("com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage");
            intent.addCategory("android.intent.category.LAUNCHER");
        }
        // The chosen intent, either the alarms action or the launcher fallback, is handed to the
        // helper together with the context and view.
        CompatUtils.startActivityOrShowToast(intent, context, view);
    }

    @Override
    public final boolean getShowDate() {
        KProperty property = DELEGATED_PROPERTIES[0];
        return (Boolean) showDateDelegate.value;
    }

    public final void updateState() {
        // Demo mode is read once here, so all three parts of the snapshot follow the same mode.
        boolean demo = ((DemoModeController) demoMode).enabled;
        EventInfo nextEvent = null;
        EventIcon weather;
        if (demo) {
            // In demo mode the sample weather entries are shown in turn
            WeatherCard card = weatherCard;
            if (card != null) {
                ArrayList list = ((DemoWeatherSource) card.weatherSource).getSamples();
                // The demo index wraps around the samples, e.g. five samples and demoIndex 7 pick
                // sample 2; an empty sample list makes the modulo throw.
                weather = (EventIcon) list.get(card.demoIndex % list.size());
            } else {
                weather = null;
            }
        } else {
            WeatherCard card = weatherCard;
            if (card != null) {
                weather = card.current;
            } else {
                weather = null;
            }
        }
        BatteryInfo battery;
        if (demo) {
            // Demo battery is a fixed full reading with the flag false, whether or not a battery
            // card exists.
            battery = new BatteryInfo(false, "100%");
        } else {
            BatteryCard card = batteryCard;
            battery = card != null ? card.level : null;
        }
        // In demo mode nextEvent stays null, so no calendar event is shown.
        if (!demo) {
            CalendarCard calendarCard = this.calendarCard;
            if (calendarCard != null) {
                nextEvent = calendarCard.nextEvent;
            }
        }
        state = new InfoState(weather, battery, nextEvent);
        ArrayList list = stateListeners.listeners;
        // Walks backwards, so the most recently added listener hears first, and a listener that
        // removes itself in its callback does not make the loop skip another.
        for (int i = list.size() - 1; i >= 0; i--) {
            ((StateListener) list.get(i)).onStateChanged();
        }
        homeState.notifyChanged();
    }

    @Override
    public final String getTitle() {
        DemoMode mode = this.demoMode;
        boolean demo = ((DemoModeController) mode).enabled;
        DateTimeTexts texts = dateTimeTexts;
        if (demo) {
            // Demo mode formats the fake time on each call; otherwise the cached time text is
            // returned.
            LocalDateTime time = ((DemoModeController) mode).fakeNow();
            return ((DateTimeTextsImpl) texts).formatTime(time);
        }
        return ((DateTimeTextsImpl) texts).timeText;
    }

    @Override
    public final String getSubtitle() {
        DemoModeController mode = (DemoModeController) this.demoMode;
        boolean demo = mode.enabled;
        DateTimeTexts texts = dateTimeTexts;
        if (demo) {
            // Same split as getTitle: a date built from the fake time in demo mode, otherwise the
            // cached date text.
            return Utils.formatDate(texts, mode.fakeNow());
        }
        return ((DateTimeTextsImpl) texts).dateText;
    }

    /**
     * Creates or tears down the weather, battery and calendar cards so that each one exists
     * exactly when it is enabled in the preferences and premium is active.
     */
    public final void refreshCards() {
        // Premium gates all three cards, so each enabled flag is false whenever premium is
        // inactive.
        boolean premium = ((PremiumRepository) premiumSource).getStatus().active;
        SharedPreferences preferences = this.preferences;
        boolean weatherEnabled = preferences.getBoolean("dralalio.launcher.key.WEATHER_ENABLED", false) && premium;
        boolean batteryEnabled = preferences.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false) && premium;
        boolean calendarEnabled = preferences.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false) && premium;
        WeatherCard weather = weatherCard;
        boolean changed = false;
        // Acts only when the wanted state differs from whether the card exists, so repeated calls
        // do nothing and an existing card is never rebuilt.
        if (weatherEnabled != (weather != null)) {
            if (weatherEnabled) {
                WeatherCardDependencies deps = this.weatherDependencies;
                WeatherCard created = new WeatherCard(deps.context,
                        deps.preferences, deps.timeSource,
                        deps.demoMode, deps.weatherApi,
                        deps.locationProvider, deps.permissions,
                        deps.requirements, deps.scope,
                        deps.dispatcher, deps.dateTimeTexts,
                        deps.units,
                        deps.geocoder,
                        deps.demoSource);
                // The new card reports its updates to this presenter.
                created.listener = this;
                weatherCard = created;
            } else {
                if (weather != null) {
                    // Teardown cancels any running fetch and detaches the card from requirements,
                    // clock ticks and preferences, so a dropped card gets no more callbacks.
                    RunningTask job = weather.job;
                    if (job != null) {
                        job.cancel(null);
                    }
                    weather.requirements.unregister(Requirement.ENTER_LOCATION, weather);
                    ((TickingTimeSource) weather.clock).listeners.remove(weather);
                    weather.preferences.unregisterOnSharedPreferenceChangeListener(weather);
                }
                weatherCard = null;
            }
            changed = true;
        }
        BatteryCard battery = batteryCard;
        if (batteryEnabled != (battery != null)) {
            BatteryCard created;
            if (batteryEnabled) {
                created = new BatteryCard(this);
            } else {
                if (battery != null) {
                    CoroutineScopeKt.cancel(battery.scope, null);
                    battery.statusSource.listeners.remove(battery);
                    // The receiver is unregistered only if it was registered; Android throws on
                    // unregistering an unknown receiver, and resetting the flag blocks a second
                    // attempt.
                    if (battery.receiverRegistered) {
                        battery.context.unregisterReceiver(battery);
                        battery.receiverRegistered = false;
                    }
                }
                created = null;
            }
            batteryCard = created;
            changed = true;
        }
        CalendarCard calendar = this.calendarCard;
        if (calendarEnabled != (calendar != null)) {
            CalendarCard created;
            if (calendarEnabled) {
                CalendarCardDependencies deps = calendarDependencies;
                // The calendar card also gets this presenter as its first argument, so it can
                // report back.
                created = new CalendarCard(this, deps.context,
                        deps.preferences, deps.permissions, deps.timeSource, deps.calendarRepository,
                        deps.requirements, deps.scope, deps.dispatcher, deps.dateTimeTexts, deps.demoMode);
            } else {
                if (calendar != null) {
                    // Removes the card from every source it listens to, including the content
                    // observer on the resolver.
                    calendar.preferences.unregisterOnSharedPreferenceChangeListener(calendar);
                    ((PermissionChecker) calendar.permissions).listeners
                            .remove(calendar);
                    ((TickingTimeSource) calendar.clock).listeners
                            .remove(calendar);
                    ((CalendarRepository) calendar.calendarSource).listeners
                            .remove(calendar);
                    calendar.requirements.unregister(Requirement.GRANT_CALENDAR_PERMISSION,
                            calendar);
                    calendar.context.getContentResolver()
                            .unregisterContentObserver(calendar.observer);
                }
                created = null;
            }
            this.calendarCard = created;
            changed = true;
        }
        // One updateState after all three checks, so toggling several cards together notifies
        // observers once.
        if (changed) {
            updateState();
        }
    }

    @Override
    public final boolean isDisplayed() {
        return ((DateTimeTextsImpl) dateTimeTexts).displayed;
    }

    @Override
    public final LocalDateTime getNow() {
        DemoMode mode = this.demoMode;
        if (((DemoModeController) mode).enabled) {
            return ((DemoModeController) mode).fakeNow();
        }
        // Outside demo mode, the latest time held by the ticking source.
        return ((TickingTimeSource) timeSource).now;
    }

    /** The time the clock styles show (AtAGlanceTile reads currentTime(), which reads this): getNow. */
    @Override
    public final LocalDateTime getTrialStart() {
        return getNow();
    }

    public final void checkHints() {
        WeatherCard weather = weatherCard;
        HintManager hints = this.hintManager;
        CoroutineScope scope = hints.scope;
        // History entry 2 marks this hint as already shown.
        boolean shown = ((HintHistory) hints.history).contains(2L);
        boolean calendarGranted = ((PermissionChecker) hints.permissions)
                .isGranted("android.permission.READ_CALENDAR");
        // The hint launches at most while unrecorded, and only when calendar access is granted or
        // a weather card exists.
        if (!shown && (calendarGranted || weather != null)) {
            HintTexts texts = hints.texts;
            Utils.launch(scope,
                    new HintTask(hints, this, weather, calendarGranted, texts.title,
                    texts.text, texts.actionText, texts.dismissText));
            return;
        }
        // Otherwise a HintAction with code 12 is posted on the same scope.
        Utils.post(scope,
                new HintAction(12, hints, this));
    }

    public final void startClient() {
        // Each call creates a new client from the factory and config, and runs a ClientTask on
        // that client's own scope.
        Client client = clientFactory.create(clientConfig);
        CoroutineScope scope = client.scope;
        ClientTask task = new ClientTask(false, client);
        ((TaskScopeImpl) scope).execute(task);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // A null key is ignored.
        if (key != null) {
            // The three card keys fall through to refreshCards; the open-directly key only
            // refreshes its cache, and any other key is ignored.
            switch (key) {
                case "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED":
                    break;
                case "dralalio.launcher.key.SHOW_BATTERY":
                    break;
                case "dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY":
                    openCalendarDirectly = preferences.getBoolean("dralalio.launcher.key.CALENDAR_OPEN_DIRECTLY", false);
                    return;
                case "dralalio.launcher.key.WEATHER_ENABLED":
                    break;
                default:
                    return;
            }
            refreshCards();
        }
    }

    @Override
    public final void onChanged() {
        // Runs when a card or other registered source reports new data, and rebuilds the snapshot.
        updateState();
    }

    /** The date was tapped while the calendar app is not opened directly: reads the events again. */
    public final void loadCalendarEvents() {
        refreshCards();
        // Called even when refreshCards already ran it, so observers always hear once, even if no
        // card was toggled.
        updateState();
    }

    /** As above, for a tap on the date: with the events card on, the coming events show under it (the agenda). */
    public final void loadCalendarEvents(View date) {
        loadCalendarEvents();
        // The popup opens only when the calendar card exists after the refresh, i.e. events are
        // enabled and premium is active.
        if (calendarCard != null) {
            new CalendarPopup(date.getContext()).show(date, calendarCard);
        }
    }
}
