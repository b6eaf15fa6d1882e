/*
 * Runs one of eight preference migration steps, chosen by stepIndex, against the SharedPreferences
 * held by a PreferencesSource. invoke builds a fresh instance with the same settings and index,
 * runs its invokeSuspend at once with UnitValue.INSTANCE, and returns that unit. The steps move a
 * stored country into a new format, copy the analytics flag depending on the accepted terms
 * version, set an onboarding flag, reset shortcut initialization, pin the changelog version, set a
 * seasonal flag, or fold a most-used-apps limit into its show flag. No step suspends, and each
 * returns UnitValue.INSTANCE directly.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.util.CountryDetectionMethod;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import b.ContextKeys;

/**
 * one-off migration passes. Same class, one branch per migration,
 * switched on [stepIndex] in [invokeSuspend].
 */
public final class PreferenceMigration extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Picks the branch: indexes 0 to 6 each have their own, and any other value runs the
     * most-used-apps step.
     */
    public final int stepIndex;
    /**
     * Source whose prefs field the migration steps read and write.
     */
    public final PreferencesSource settings;

    /**
     * Arity 1 matches Function1; completion is the continuation that invoke receives.
     */
    public PreferenceMigration(PreferencesSource preferencesSource, Continuation completion, int i) {
        super(1, completion);
        this.stepIndex = i;
        this.settings = preferencesSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.stepIndex) {
            case 0: {
                // Rethrows if the incoming result is a failure, before any preference is touched.
                ResultKt.throwOnFailure(obj);
                {
                    PreferencesSource preferencesSource = this.settings;
                    // A null or empty value skips the copy, but the old key is still removed
                    // below.
                    String string = preferencesSource.prefs.getString("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY", null);
                    SharedPreferences.Editor edit = preferencesSource.prefs.edit();
                    if (string != null && string.length() != 0) {
                        try {
                            // A code that CountryCode.validate rejects with
                            // IllegalArgumentException is dropped rather than copied.
                            CountryCode.validate(string);
                            CountryDetectionMethod method = CountryDetectionMethod.GOOGLE_PLAY_SERVICES;
                            long currentTimeMillis = System.currentTimeMillis();
                            // Stored as the code, the serialized detection method and the current
                            // time in milliseconds, joined by '|'.
                            edit.putString("dralalio.launcher.key.USER_COUNTRY", string + "|" + method.getSerialized() + "|" + currentTimeMillis);
                        }
                        catch (IllegalArgumentException ignored) {}
                    }

                    // The old key is removed whether or not the copy happened, so it does not
                    // remain after this step.
                    edit.remove("dralalio.launcher.key.GOOGLE_PLAY_COUNTRY");
                    // apply makes the put and the remove visible together and writes them to disk
                    // asynchronously.
                    edit.apply();
                    return UnitValue.INSTANCE;
                }
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                PreferencesSource settings = this.settings;
                settings.getClass();
                SharedPreferences prefsCache = settings.prefs;
                // Copies the analytics flag (default false) into the pre-terms-v2 key only when
                // the TermsMigrationManager from the Koin container reports an accepted version at
                // or below V1.
                if (((TermsMigrationManager) ContextKeys.getKoinApplication().get(ClassRef.of(TermsMigrationManager.class), null, null)).acceptedVersion.compareTo(LaunchModeValues.V1) <= 0) {
                    ActionDispatcher.putBooleanPref(prefsCache, "dralalio.launcher.key.ANALYTICS_ENABLED_PRE_TERMS_V2", prefsCache.getBoolean("dralalio.launcher.key.ANALYTICS", false));
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                {
                    PreferencesSource preferencesSource = this.settings;
                    preferencesSource.getClass();
                    OnboardingManager onboardingManager = (OnboardingManager) ContextKeys.getKoinApplication().get(ClassRef.of(OnboardingManager.class), null, null);
                    // Turns on the onboarding flag given by the single-bit value 2097152 (1 <<
                    // 21).
                    onboardingManager.setOnboardingFlag(true, 2097152L);
                    return UnitValue.INSTANCE;
                }
            }
            case 3:
                ResultKt.throwOnFailure(obj);
                // Steps 3 and 4 make the same change: the shortcuts-initialized flag is set back
                // to false.
                ActionDispatcher.putBooleanPref(settings.prefs, "dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
                return UnitValue.INSTANCE;
            case 4:
                ResultKt.throwOnFailure(obj);
                ActionDispatcher.putBooleanPref(settings.prefs, "dralalio.launcher.key.N_SHORTCUTS_INITIALIZED", false);
                return UnitValue.INSTANCE;
            case 5:
                ResultKt.throwOnFailure(obj);
                {
                    PreferencesSource preferencesSource = this.settings;
                    android.content.SharedPreferences.Editor editor = preferencesSource.prefs.edit();
                    // The remove and the put use one editor, and SharedPreferences applies
                    // removals before puts, so the key ends up as 156.
                    editor.remove("dralalio.launcher.key.CHANGELOG_VERSION_CODE");
                    editor.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 156);
                    editor.apply();
                    return UnitValue.INSTANCE;
                }
            case 6: {
                ResultKt.throwOnFailure(obj);
                {
                    PreferencesSource prefs = this.settings;
                    ActionDispatcher.putBooleanPref(prefs.prefs, "dralalio.launcher.key.NEW_YEAR_SPECIAL", true);
                    return UnitValue.INSTANCE;
                }
            }
            default: {
                ResultKt.throwOnFailure(obj);
                {
                    PreferencesSource preferencesSource = this.settings;
                    android.content.SharedPreferences.Editor editor = preferencesSource.prefs.edit();
                    // Only a true limit flag turns SHOW_MOST_USED_APPS off. A false or missing
                    // limit flag leaves the show setting unchanged.
                    if (preferencesSource.prefs.getBoolean("dralalio.launcher.key.LIMIT_MOST_USED_APPS", false)) {
                        editor.putBoolean("dralalio.launcher.key.SHOW_MOST_USED_APPS", false);
                    }

                    // The limit key is removed in both cases.
                    editor.remove("dralalio.launcher.key.LIMIT_MOST_USED_APPS");
                    editor.apply();
                    return UnitValue.INSTANCE;
                }
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch gives the new instance the matching index; the default branch uses 7, which
        // invokeSuspend also routes to its default step.
        final int stepIndex = this.stepIndex;
        // The single argument is the completion continuation for the new lambda instance.
        Continuation completion = (Continuation) obj;
        switch (stepIndex) {
            case 0:
                final PreferenceMigration lambdaImpl1 = new PreferenceMigration(settings, completion, 0);
                UnitValue unit1 = UnitValue.INSTANCE;
                // The return value of invokeSuspend is ignored and the unit is returned, so a
                // failure can leave invoke only as a thrown exception.
                lambdaImpl1.invokeSuspend(unit1);
                return unit1;
            case 1:
                final PreferenceMigration lambdaImpl2 = new PreferenceMigration(settings, completion, 1);
                UnitValue unit2 = UnitValue.INSTANCE;
                lambdaImpl2.invokeSuspend(unit2);
                return unit2;
            case 2:
                final PreferenceMigration lambdaImpl3 = new PreferenceMigration(settings, completion, 2);
                UnitValue unit3 = UnitValue.INSTANCE;
                lambdaImpl3.invokeSuspend(unit3);
                return unit3;
            case 3:
                final PreferenceMigration lambdaImpl4 = new PreferenceMigration(settings, completion, 3);
                UnitValue unit4 = UnitValue.INSTANCE;
                lambdaImpl4.invokeSuspend(unit4);
                return unit4;
            case 4:
                final PreferenceMigration lambdaImpl5 = new PreferenceMigration(settings, completion, 4);
                UnitValue unit5 = UnitValue.INSTANCE;
                lambdaImpl5.invokeSuspend(unit5);
                return unit5;
            case 5:
                final PreferenceMigration lambdaImpl6 = new PreferenceMigration(settings, completion, 5);
                UnitValue unit6 = UnitValue.INSTANCE;
                lambdaImpl6.invokeSuspend(unit6);
                return unit6;
            case 6:
                final PreferenceMigration lambdaImpl7 = new PreferenceMigration(settings, completion, 6);
                UnitValue unit7 = UnitValue.INSTANCE;
                lambdaImpl7.invokeSuspend(unit7);
                return unit7;
            default:
                final PreferenceMigration lambdaImpl8 = new PreferenceMigration(settings, completion, 7);
                UnitValue unit8 = UnitValue.INSTANCE;
                lambdaImpl8.invokeSuspend(unit8);
                return unit8;
        }
    }
}
