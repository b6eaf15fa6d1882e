package app.launcher;

import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineScope;

/** Keeps the account's theme choices and votes in step with the stored settings. */
public final class ThemeSynchronizer {
    public final CoroutineScope coroutineScope;
    public final SharedPreferences sharedPreferences;
    public final SettingsStore settingsStore;
    public final Account2 account;
    public final VotingSource votingSource;
    public final Marker6 marker;
    public final OnboardingQueue eventBus;

    public ThemeSynchronizer(CoroutineScope coroutineScope, SharedPreferences sharedPreferences, SettingsStore settingsStore, Account2 account, VotingSource votingSource, Marker6 marker, OnboardingQueue eventBus) {
        this.coroutineScope = coroutineScope;
        this.sharedPreferences = sharedPreferences;
        this.settingsStore = settingsStore;
        this.account = account;
        this.votingSource = votingSource;
        this.marker = marker;
        this.eventBus = eventBus;
    }
}
