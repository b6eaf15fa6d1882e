/*
 * Shows changelog entries in version order during onboarding. It compares a stored last-seen
 * version code with the loaded entries and queues the oldest newer entry under the CHANGELOG step.
 * When that entry's result comes back, onChangelogResult stores its version and checks again, so
 * pending entries are queued one at a time. Once nothing newer remains, the stored value is reset
 * to 1614, which makes every later check return at once.
 */
package app.launcher;

import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class ChangelogChecker {
    public static final KProperty[] PROPERTIES;
    public final BooleanPreference changelogVersion;
    public final SharedPreferences preferences;
    public final ProfileSource profileSource;
    public final OnboardingQueue eventBus;
    public final EventTracker tracker;
    public final UpdateNoticeHandler settings;
    public final OnboardingEntryPoint scheduler;
    public final SettingsStore rateConfig;

    public ChangelogChecker(SharedPreferences sharedPreferences, ProfileSource profileSource, OnboardingQueue eventBus, EventTracker eventTracker, UpdateNoticeHandler updateNoticeHandler, OnboardingEntryPoint onboardingEntryPoint, SettingsStore settingsStore) {
        this.preferences = sharedPreferences;
        this.profileSource = profileSource;
        this.eventBus = eventBus;
        this.tracker = eventTracker;
        this.settings = updateNoticeHandler;
        this.scheduler = onboardingEntryPoint;
        this.rateConfig = settingsStore;
        // 1614 is the same value checkChangelog treats as nothing to show, so when the preference
        // yields it, no entries are loaded.
        this.changelogVersion = ColorCompat.intPreference(sharedPreferences, "dralalio.launcher.key.CHANGELOG_VERSION_CODE", 1614);
        // Checking in the constructor queues any pending entry as soon as the checker exists.
        checkChangelog();
    }

    public final void checkChangelog() {
        KProperty[] changelogPropertyArr = PROPERTIES;
        BooleanPreference booleanPreference = this.changelogVersion;
        int intValue = ((Number) booleanPreference.get()).intValue();
        // Short-circuit: with the stored value at 1614, the entries are never loaded or filtered.
        if (intValue == 1614) {
            return;
        }
        ProfileSource source = this.profileSource;
        CalendarSettings settings = ((CalendarSettings) source).getSettings();
        OnboardingEntryPoint entryPoint = this.scheduler;
        SettingsStore settingsStore = this.rateConfig;
        SharedPreferences preferences = this.preferences;
        Iterable interval = IntentFactory.loadEntries(settings.enabled, entryPoint, settingsStore, preferences);
        ArrayList arrayList = new ArrayList();
        for (Object obj : interval) {
            // Only strictly newer entries are kept; an entry equal to the stored version has
            // already been seen and is dropped.
            if (((ChangelogEntry) obj).version > intValue) {
                arrayList.add(obj);
            }
        }
        // Pick the oldest entry newer than the last seen version
        Iterator iterator = arrayList.iterator();
        Object oldest;
        if (!iterator.hasNext()) {
            oldest = null;
        } else {
            oldest = iterator.next();
            if (iterator.hasNext()) {
                // Trace: with stored 1600 and entries 1610, 1605, 1620, all three pass the filter
                // and the loop settles on 1605; ties keep the first one found.
                int oldestVersion = ((ChangelogEntry) oldest).version;
                do {
                    Object next = iterator.next();
                    int version = ((ChangelogEntry) next).version;
                    if (oldestVersion > version) {
                        oldest = next;
                        oldestVersion = version;
                    }
                } while (iterator.hasNext());
            }
        }
        ChangelogEntry changelogEntry = (ChangelogEntry) oldest;
        // No newer entry: store 1614 so that later checks stop at the first test.
        if (changelogEntry == null) {
            KProperty changelogProperty = changelogPropertyArr[0];
            booleanPreference.set(1614);
            return;
        }
        ChangelogResult changelogResult = new ChangelogResult(this, changelogEntry, new ChangelogCallback(this, 0), new ChangelogCallback(this, 1));
        // Only one entry is queued per check; the next one waits until onChangelogResult runs.
        this.eventBus.put(OnboardingStep.CHANGELOG, changelogResult);
    }

    public final void onChangelogResult(ChangelogResult result, boolean promptRating) {
        int version = result.entry.version;
        KProperty changelogProperty = PROPERTIES[0];
        // The version is stored before re-checking, so the check filters this entry out; with 1605
        // and 1620 pending, handling 1605 queues 1620 next.
        this.changelogVersion.set(Integer.valueOf(version));
        // This happens before the re-check, which may put the next entry under the same CHANGELOG
        // step.
        this.eventBus.put(OnboardingStep.CHANGELOG, result);
        checkChangelog();
        if (!promptRating) {
            return;
        }
        // The probability is read from config and passed to the tracker only when promptRating is
        // true.
        double probability = DialogSheetUtils.getFractionValue(this.rateConfig, "rate_prompt_changelog_probability");
        ((HomeRepository) this.tracker).setProbability(probability);
    }

    static {
        // Kotlin property metadata for changelogVersion, stored as the only element of PROPERTIES.
        PropertyReference1Impl property = new PropertyReference1Impl(ChangelogChecker.class, "changelogVersion", "getChangelogVersion()I", 0);
        Reflection.property1(property);
        PROPERTIES = new KProperty[]{property};
    }
}
