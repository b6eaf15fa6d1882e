package common;

import app.launcher.ClassRef;
import app.launcher.EventTracker;
import app.launcher.SettingsStore;

import b.ContextKeys;

import dralalio.launcher.settings.SettingsActivity;

import kotlin.jvm.functions.Function0;

/** The settings activity's lazily resolved services: 0 the rate prompt tracker, 2 the settings store. */
public final class SettingsInitializer implements Function0 {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsInitializer(int kind, SettingsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ContextKeys.getKoinApplication().get(ClassRef.of(EventTracker.class), null, null);
            case 2:
                return ContextKeys.getKoinApplication().get(ClassRef.of(SettingsStore.class), null, null);
            default:
                // The activity keeps a third lazy that nothing reads.
                return null;
        }
    }
}
