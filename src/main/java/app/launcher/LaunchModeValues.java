package app.launcher;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The versions of the terms the user can accept, by the code stored for each.
 */
public enum LaunchModeValues {
    V1(1),
    V2(2);

    public static final LaunchModeValuesCompanion Companion = new LaunchModeValuesCompanion();
    public static final EnumEntries<LaunchModeValues> ENTRIES = EnumEntriesKt.enumEntries(values());
    public final int value;
    /** The consent mode and the terms state that the consent sync sends for this version (1 or 2). */
    public final int consentMode;
    public final int state;
    /** The version of the privacy summary shown with these terms (1 or 2). */
    public final int payload;

    LaunchModeValues(int value) {
        this.value = value;
        this.payload = value;
        this.consentMode = value;
        this.state = value;
    }
}
