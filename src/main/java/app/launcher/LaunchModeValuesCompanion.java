package app.launcher;

public class LaunchModeValuesCompanion {
    /** The terms version stored under value, or null for a missing or unknown value. */
    public static LaunchModeValues fromValue(Integer value) {
        if (value != null) {
            for (LaunchModeValues version : LaunchModeValues.values()) {
                if (version.value == value) {
                    return version;
                }
            }
        }
        return null;
    }
}
