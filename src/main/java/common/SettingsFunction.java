package common;

import dralalio.launcher.settings.SettingsActivity;

import kotlin.jvm.functions.Function0;

/** What the settings activity's view model lazy asks of it: 0 the factory, 1 the store, 2 the creation extras. */
public final class SettingsFunction implements Function0 {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsFunction(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
