/*
 * Lists the horizontal alignment choices for the clock, each paired with the string getSerialized
 * returns, and exposes one shared entry list through getEntries.
 */
package dralalio.launcher.ataglance.clock;

import common.EnumEntryList;
import app.launcher.ObservableTipList;
import app.launcher.SerializedEnum;

public enum HorizontalClockAlignment implements SerializedEnum {
    CENTER("center"),
    /**
     * START serializes as "left", not its constant name, so stored values depend on that string.
     */
    START("left"),
    ;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final ObservableTipList ENTRIES = new EnumEntryList(HorizontalClockAlignment.values());
    private final String serialized;

    private HorizontalClockAlignment(String serialized) {
        this.serialized = serialized;
    }

    @Override
    public String getSerialized() {
        return this.serialized;
    }

    public static ObservableTipList getEntries() {
        return ENTRIES;
    }
}
