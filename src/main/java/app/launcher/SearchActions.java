package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KProperty;

/**
 * The search settings sheet (Features › Search): search's switches (BooleanActionHandler 0 the
 * contacts, 1 the empty query's suggestions, 2 the tinted background), the search app's bridge where
 * that app is installed, and the web suggestions: the switch and the engines, whose sheets
 * (SuggestionEngineClickHandler) choose one; turning them on asks first (SwitchAction 25).
 */
public final class SearchActions implements Function1, SuggestionsScreen {
    public static final KProperty[] properties = {
            new DelegatedPropertyRef(SearchActions.class, "webSuggestions", "getWebSuggestions()Z"),
            new DelegatedPropertyRef(SearchActions.class, "emptySearchSuggestions", "getEmptySearchSuggestions()Z"),
            new DelegatedPropertyRef(SearchActions.class, "tintBackground", "getTintBackground()Z")
    };

    public final SharedPreferences preferences;
    /** Shows the sheets that follow this one. */
    public final ReportSink host;
    public final ContactSearchSettings settingsRepository;
    public final BooleanPreference webSuggestions;
    /** The web suggestions' engine (WebSuggestionsSource.ENGINES' id). */
    public final BooleanPreference engine;
    /** The empty query's suggestions (SearchSuggestions). */
    public final BooleanPreference layoutManager;
    /** The tint behind the all apps and search pages. */
    public final BooleanPreference gestureHandler;
    public final FabAppearance widgetRepository;
    /** The search app's bridge. */
    public final AppListRepository bridge;

    public SearchActions(SharedPreferences preferences, ReportSink host, FabAppearance tint, AppListRepository bridge) {
        this.preferences = preferences;
        this.host = host;
        this.settingsRepository = new ContactSearchSettings(preferences);
        this.webSuggestions = new BooleanPreference(preferences, WebSuggestionsSource.KEY_ENABLED, false);
        this.engine = new BooleanPreference(preferences, WebSuggestionsSource.KEY_ENGINE, 0);
        this.layoutManager = new BooleanPreference(preferences, "dralalio.launcher.key.ENABLE_EMPTY_SEARCH_SUGGESTIONS", true);
        this.gestureHandler = new BooleanPreference(preferences, "dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", b.PreferenceDefaults.TINT_BACKGROUND);
        this.widgetRepository = tint;
        this.bridge = bridge;
    }

    @Override
    public Object invoke(Object obj) {
        DialogScope sheet = (DialogScope) obj;
        sheet.negativeItem = false;
        Context context = sheet.context;
        sheet.setTitle(context.getText(R.string.pref_category_search), null);
        DialogSheetUtils.addOptionItem(sheet, ContactSearchSource.KEY, context.getText(R.string.search_contacts_header), null, null, new BooleanActionHandler(this, 0), (Boolean) settingsRepository.enabledPref.get(), 424);
        DialogSheetUtils.addOptionItem(sheet, layoutManager.key, context.getText(R.string.pref_search_suggestions), null, null, new BooleanActionHandler(this, 1), (Boolean) layoutManager.get(), 424);
        DialogSheetUtils.addOptionItem(sheet, gestureHandler.key, context.getText(R.string.pref_tint_wallpaper), null, null, new BooleanActionHandler(this, 2), (Boolean) gestureHandler.get(), 424);
        if (bridge.isSupported()) {
            DialogSheetUtils.addOptionItem(sheet, AppListRepository.KEY_SESAME_ENABLED, context.getText(R.string.pref_sesame_shortcuts), null, null,
                    (Function3) (scope, view, on) -> {
                        ActionDispatcher.putBooleanPref(preferences, AppListRepository.KEY_SESAME_ENABLED, (Boolean) on);
                        return UnitValue.INSTANCE;
                    }, bridge.isEnabled(), 424);
        }
        DialogSheetUtils.addOptionItem(sheet, webSuggestions.key, context.getText(R.string.web_search_suggestions), context.getText(R.string.web_search_suggestions_description_sentence), null,
                (Function3) (scope, view, on) -> {
                    if ((Boolean) on) host.post(new SwitchAction(25, this));
                    else setSuggestionsEnabled(false);
                    return UnitValue.INSTANCE;
                }, (Boolean) webSuggestions.get(), 424);
        for (UrlTemplate option : WebSuggestionsSource.ENGINES) {
            DialogSheetUtils.addActionItem(sheet, option.id, context.getText(option.nameRes), context.getText(option.description), null,
                    (Callback) (scope, result) -> {
                        host.post(new SuggestionEngineClickHandler(this, option.id));
                        return UnitValue.INSTANCE;
                    }, 472);
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public void setSuggestionsEnabled(boolean enabled) {
        webSuggestions.set(enabled);
    }

    /** The engine chosen; while the suggestions are off, the sheet that turns them on follows. */
    @Override
    public void selectSuggestionsEngine(int engine) {
        this.engine.set(engine);
        if (!(Boolean) webSuggestions.get()) host.post(new SwitchAction(25, this));
    }
}
