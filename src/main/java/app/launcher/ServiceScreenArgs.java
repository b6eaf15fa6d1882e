package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** The arguments of the settings root's service rows (ServiceScreen), in its constructor's order. */
public final class ServiceScreenArgs {
    public final SettingsHost first;
    public final BrowserProvider second;
    public final LegalInfo third;
    public final Navigator fourth;
    public final SetupManager fifth;
    public final CoroutineScope sixth;
    public final ErrorReporter seventh;

    public ServiceScreenArgs(SettingsHost first, BrowserProvider second, LegalInfo third, Navigator fourth,
            SetupManager fifth, CoroutineScope sixth, ErrorReporter seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
