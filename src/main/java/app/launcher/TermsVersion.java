package app.launcher;

/**
 * A version of the terms as the new-terms sheet shows it: the version, the day (epoch day) it applies
 * from, and the settings key whose stored epoch day overrides that day (null when there is none).
 */
public final class TermsVersion {
    public final LaunchModeValues terms;
    public final long defaultEpochDay;
    public final String storedValue;

    public TermsVersion(LaunchModeValues terms, long defaultEpochDay, String storedValue) {
        this.terms = terms;
        this.defaultEpochDay = defaultEpochDay;
        this.storedValue = storedValue;
    }
}
