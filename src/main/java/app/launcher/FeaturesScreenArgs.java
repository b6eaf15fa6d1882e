package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** The arguments of the features screen, in its constructor's order. */
public final class FeaturesScreenArgs {
    public final SettingsHost first;
    public final ConfigHolder second;
    public final ItemState third;
    public final ScreenHolder fourth;
    public final HostState fifth;
    public final DeviceInfo sixth;
    public final PageSource seventh;
    public final PreferenceStore eighth;
    public final StateStore ninth;
    public final FeedbackRenderer tenth;
    public final NotificationFlags eleventh;
    public final FlagSource twelfth;
    public final ModeSource thirteenth;
    public final EntryStore fourteenth;
    public final StateCache fifteenth;
    public final Refresher sixteenth;
    public final CoroutineScope seventeenth;
    public final BackupSource eighteenth;
    public final AnimatorHelper nineteenth;
    public final AccessibilityDisclosure twentieth;

    public FeaturesScreenArgs(SettingsHost first,
            ConfigHolder second,
            ItemState third,
            ScreenHolder fourth,
            HostState fifth,
            DeviceInfo sixth,
            PageSource seventh,
            PreferenceStore eighth,
            StateStore ninth,
            FeedbackRenderer tenth,
            NotificationFlags eleventh,
            FlagSource twelfth,
            ModeSource thirteenth,
            EntryStore fourteenth,
            StateCache fifteenth,
            Refresher sixteenth,
            CoroutineScope seventeenth,
            BackupSource eighteenth,
            AnimatorHelper nineteenth,
            AccessibilityDisclosure twentieth) {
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
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
        this.sixteenth = sixteenth;
        this.seventeenth = seventeenth;
        this.eighteenth = eighteenth;
        this.nineteenth = nineteenth;
        this.twentieth = twentieth;
    }
}
