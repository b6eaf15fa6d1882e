package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.CoroutineDispatcher;

/** What the home list's media section is built from, in the order its controller takes them. */
public final class PanelCallbacks {
    public final GroupProvider first;
    public final SectionOwner second;
    public final SharedPreferences third;
    public final Context fourth;
    public final CoroutineDispatcher fifth;
    public final ProfileSource sixth;
    public final DialogPresenter seventh;
    public final PermissionHost eighth;
    public final AppDrawer ninth;
    public final PromptRegistry tenth;
    public final OnboardingEntryPoint eleventh;
    public final ValueHolder twelfth;

    public PanelCallbacks(GroupProvider first, SectionOwner second, SharedPreferences third, Context fourth,
            CoroutineDispatcher fifth, ProfileSource sixth, DialogPresenter seventh, PermissionHost eighth, AppDrawer ninth,
            PromptRegistry tenth, OnboardingEntryPoint eleventh, ValueHolder twelfth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
    }
}
