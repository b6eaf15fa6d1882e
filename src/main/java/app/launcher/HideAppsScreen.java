package app.launcher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The hidden apps screen (Settings > Features > Hidden apps): the apps of the list, each with a
 * checkbox that is ticked while the app is hidden. Ticking hides the app, unticking shows it again;
 * the app list (the listeners of AppListUpdater: home) follows at once. While the hide apps step is
 * not done (onboarding flag 8), the explanation sheet (ActionDispatcher3 body 12) comes first: its
 * "Hide apps" records the step and goes on to the list (SwitchedFunction 5 -> listener), Cancel
 * closes it.
 */
public final class HideAppsScreen extends ThemePromptHandler implements Function1<Object, Object> {
    /** The onboarding flag of the hide apps step (OnboardingStep.HIDE_APPS_ONBOARDING). */
    private static final long HIDE_APPS_STEP = 8L;

    public final ReportSink host;
    public final HiddenAppsStore store;
    public final AppListUpdater updater;

    public HideAppsScreen(ReportSink host, OnboardingManager onboarding, HiddenAppsStore store, AppListUpdater updater) {
        this.host = host;
        this.settings = onboarding;
        this.store = store;
        this.updater = updater;
    }

    /** Opens the screen over the host's screen: the explanation while the step is not done, else the list. */
    public final void show() {
        if ((((OnboardingManager) settings).onboardingFlags & HIDE_APPS_STEP) == HIDE_APPS_STEP) {
            host.post(this);
        } else {
            host.post(new ActionDispatcher3(12, this));
        }
    }

    /** The user agreed in the explanation: the list follows. */
    @Override
    public void listener(PromptEvent event) {
        host.post(this);
    }

    /** Fills the list sheet: one checkbox per app (by package), in the list's label order. */
    @Override
    public Object invoke(Object receiver) {
        DialogScope scope = (DialogScope) receiver;
        scope.setTitle(scope.context.getText(R.string.category_blacklist));
        Set<String> hidden = store.load();
        // every app of the list, hidden or not (no hidden-apps store given)
        Map<String, String> apps = new LinkedHashMap<>();
        for (App app : new AppsRepositoryImpl(scope.context, null).loadApps()) {
            apps.putIfAbsent(app.componentKey.getPackageName(), app.label);
        }
        for (Map.Entry<String, String> app : apps.entrySet()) {
            String packageName = app.getKey();
            Function1<Object, Object> onChecked = checked -> {
                if (Boolean.TRUE.equals(checked)) {
                    store.hide(packageName);
                } else {
                    store.unhide(packageName);
                }
                updater.apply(store.load());
                return Unit.INSTANCE;
            };
            DialogSheetUtils.addCheckboxItem(scope, packageName, app.getValue(), null, null, null, onChecked,
                    hidden.contains(packageName), false, null, null, 0);
        }
        return Unit.INSTANCE;
    }
}
