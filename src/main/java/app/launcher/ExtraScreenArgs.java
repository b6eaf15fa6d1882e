package app.launcher;

import android.content.SharedPreferences;

/** The arguments of the "Advanced" settings page (ExtraScreen), in its constructor's order. */
public final class ExtraScreenArgs {
    public final SettingsHost first;
    public final PromptController second;
    public final SetupManager third;
    public final ConsentManager fourth;
    public final SharedPreferences fifth;
    public final ErrorReporter sixth;

    public ExtraScreenArgs(SettingsHost first, PromptController second, SetupManager third, ConsentManager fourth,
            SharedPreferences fifth, ErrorReporter sixth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }
}
