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

    LaunchModeValues(int value) {
        this.value = value;
    }
}
