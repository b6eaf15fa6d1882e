package b;

import android.content.SharedPreferences;

import app.launcher.OnboardingQueue;
import app.launcher.Marker6;
import app.launcher.SettingsStore;
import app.launcher.VotingSource;

import kotlinx.coroutines.CoroutineScope;

/** Coordinates the sync of votes and settings with the server; its work runs in coroutineScope. */
public final class SyncCoordinator {
    public final SharedPreferences sharedPreferences;
    public final SettingsStore settingsStore;
    public final VotingSource votingSource;
    public final Marker6 marker;
    public final CoroutineScope coroutineScope;
    public final OnboardingQueue eventBus;

    public SyncCoordinator(SharedPreferences sharedPreferences, SettingsStore settingsStore, VotingSource votingSource,
            Marker6 marker, CoroutineScope coroutineScope, OnboardingQueue eventBus) {
        this.sharedPreferences = sharedPreferences;
        this.settingsStore = settingsStore;
        this.votingSource = votingSource;
        this.marker = marker;
        this.coroutineScope = coroutineScope;
        this.eventBus = eventBus;
    }
}
