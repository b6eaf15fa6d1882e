/*
 * Tracks which terms version the user accepted against the version a migration targets, and
 * decides whether to ask for acknowledgement. The accepted version comes from a shared preference
 * and the target from a settings store. The manager registers itself with the store, and
 * refreshMigrationTarget re-reads the target and dispatches a TERMS_MIGRATION step to each holder
 * in listeners. saveAcceptedVersion writes the preference and logs an analytics event.
 */
package app.launcher;

import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

import java.util.ArrayList;

public final class TermsMigrationManager extends OnboardingVisibility {

    /**
     * Holds one delegated-property reference for acceptedVersionCode, built in the static block.
     */
    public static final KProperty[] properties;
    public static final TermsMigrationCompanion Companion;

    public static final LaunchModeValues noTermsVersion = LaunchModeValues.V1;
    public static final LaunchModeValues currentTermsVersion = LaunchModeValues.V2;
    public final NumberPreference acceptedVersionPref;
    public LaunchModeValues acceptedVersion;
    public final LaunchModeValues defaultTermsVersion;
    public final ClockWorkspace listeners = new ClockWorkspace();
    public LaunchModeValues migrationTargetVersion;
    public final SettingsStore repository;

    static {
        DelegatedPropertyReference property = new DelegatedPropertyReference(TermsMigrationManager.class,
                "acceptedVersionCode", "getAcceptedVersionCode()Ljava/lang/Integer;");
        properties = new KProperty[]{property};
        Companion = new TermsMigrationCompanion();
    }

    public TermsMigrationManager(SharedPreferences preferences, SettingsStore repository) {
        this.repository = repository;
        NumberPreference pref = new NumberPreference(preferences, "dralalio.launcher.key.TERMS_ACCEPTED_VERSION", null, 0);
        pref.setOnChangeListener(new TaskDispatcher(22, this));
        this.acceptedVersionPref = pref;

        LaunchModeValuesCompanion companion = LaunchModeValues.Companion;
        KProperty acceptedVersionProperty = properties[0];
        Integer storedVersion = (Integer) pref.getValue();
        companion.getClass();
        LaunchModeValues accepted = LaunchModeValuesCompanion.fromValue(storedVersion);
        // A null from fromValue falls back to noTermsVersion, so acceptedVersion is non-null once
        // construction ends.
        this.acceptedVersion = accepted == null ? noTermsVersion : accepted;

        this.defaultTermsVersion = currentTermsVersion;

        String targetVersionKey = "terms_migration_target_version";
        Integer targetVersionInt = repository.getInteger(targetVersionKey);
        companion.getClass();
        LaunchModeValues target = LaunchModeValuesCompanion.fromValue(targetVersionInt);
        // Without a usable stored target, the migration aims at currentTermsVersion;
        // refreshMigrationTarget repeats this same lookup.
        this.migrationTargetVersion = target == null ? currentTermsVersion : target;

        // Registering last means the store only sees the manager once all fields are set.
        repository.changeListeners.addListener(this);
    }

    /**
     * True only when the accepted version's value is below the target's and the store's force flag
     * is true. A missing flag counts as false, so an outdated acceptance alone never triggers it.
     */
    public final boolean needsTermsAcknowledgement() {
        boolean needsAck = acceptedVersion.value < (migrationTargetVersion == null ? null : migrationTargetVersion).value;
        if (!needsAck) return false;

        String forceAckKey = "terms_force_ack_of_migration_target";
        Boolean forceAck = repository.getBoolean(forceAckKey);
        boolean forceAckValue = forceAck != null ? forceAck : false;
        return forceAckValue;
    }

    @Override
    public final void refreshMigrationTarget() {
        LaunchModeValuesCompanion companion = LaunchModeValues.Companion;
        String targetVersionKey = "terms_migration_target_version";
        Integer targetVersionInt = repository.getInteger(targetVersionKey);
        companion.getClass();
        LaunchModeValues target = LaunchModeValuesCompanion.fromValue(targetVersionInt);
        this.migrationTargetVersion = target == null ? currentTermsVersion : target;

        ArrayList items = this.listeners.items;
        // The size is read once, so listeners added while dispatching are not visited in this
        // pass.
        int size = items.size();
        int i = 0;
        while (i < size) {
            ListenerHolder holder = (ListenerHolder) items.get(i);
            i++;
            holder.listener.dispatcher.dispatch(OnboardingStep.TERMS_MIGRATION, holder.listener);
        }
    }

    /**
     * Writes only the preference; acceptedVersion itself is not updated here. The event is logged
     * on every call, even when the version is unchanged.
     */
    public final void saveAcceptedVersion(LaunchModeValues version) {
        Integer backingFieldValue = version.value;
        KProperty acceptedVersionProperty = properties[0];
        this.acceptedVersionPref.setValue(backingFieldValue);
        String eventName = "terms_migration_accepted";
        Analytics.logEvent(AnalyticsEvent.Companion, eventName);
    }
}
