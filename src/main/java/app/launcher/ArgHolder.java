package app.launcher;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

/** A container definition that SurveyStepAction kind 4 indexes directly: builds the one its kind names. */
public final class ArgHolder implements Function2 {
    public final int kind;

    public ArgHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object container, Object parameters) {
        Scope s = (Scope) container;
        switch (kind) {
            case 27:
                // The usage breaker survey is the settings listener.
                return SlotKey.get(s, UsageBreakerSurvey.class);
            case 28:
                return new ChangelogChecker(SlotKey.get(s, SharedPreferences.class), SlotKey.get(s, ProfileSource.class), SlotKey.get(s, OnboardingQueue.class), SlotKey.get(s, EventTracker.class), SlotKey.get(s, UpdateNoticeHandler.class), SlotKey.get(s, OnboardingEntryPoint.class), SlotKey.get(s, SettingsStore.class));
            default:
                return new IconPage("icon_pack", SlotKey.get(s, android.content.Context.class), SlotKey.get(s, FolderPresenter.class),
                        SlotKey.get(s, AnyconVotingRepository.class), SlotKey.get(s, SharedPreferences.class), SlotKey.get(s, IconPackManager.class));
        }
    }
}
