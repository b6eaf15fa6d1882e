/*
 * Maps an integer code to the LaunchModeValues entry whose value field equals it, scanning entries
 * in declaration order; a null code or no match gives null.
 */
package app.launcher;

public final class BackupKindLookup {
    public static LaunchModeValues findByKind(Integer num) {
        Object obj;
        if (num == null) {
            return null;
        }
        kotlin.enums.EnumEntries enumEntriesImpl = LaunchModeValues.ENTRIES;
        enumEntriesImpl.getClass();
        ArrayIterator arrayIterator = new ArrayIterator(0, enumEntriesImpl);
        while (true) {
            if (!arrayIterator.hasNext()) {
                obj = null;
                break;
            }
            obj = arrayIterator.next();
            // The first match ends the scan, so if two entries share a value the earlier one wins.
            if (((LaunchModeValues) obj).value == num.intValue()) {
                break;
            }
        }
        return (LaunchModeValues) obj;
    }
}
