/*
 * Immutable record of one process: its name, pid, importance and whether it is the default
 * process, with equality, hashing and printing over all four fields.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessInfoEntry {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean isDefaultProcess;

    public ProcessInfoEntry(int pid, int importance, String processName,
                            boolean isDefaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.isDefaultProcess = isDefaultProcess;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProcessInfoEntry)) {
            return false;
        }
        ProcessInfoEntry otherDetails = (ProcessInfoEntry) other;
        // The name comparison tolerates null; the remaining fields are primitives compared
        // directly.
        if (!Intrinsics.areEqual(processName, otherDetails.processName)) {
            return false;
        }
        if (this.pid != otherDetails.pid) {
            return false;
        }
        if (this.importance != otherDetails.importance) {
            return false;
        }
        return this.isDefaultProcess == otherDetails.isDefaultProcess;
    }

    @Override public final int hashCode() {
        // Usual 31-multiplier hash: name hash h, pid 10, importance 100 and flag true give ((h*31
        // + 10)*31 + 100)*31 + 1, wrapping on int overflow. Requires a non-null processName.
        return (((((this.processName.hashCode() * 31) + this.pid) * 31) + this.importance) * 31)
                + (this.isDefaultProcess ? 1 : 0);
    }

    @Override public final String toString() {
        // The printed label is ProcessDetails, not the class name.
        return "ProcessDetails(" + "processName=" + this.processName + ", pid=" + this.pid + ", importance=" + this.importance
                + ", isDefaultProcess=" + this.isDefaultProcess + ")";
    }
}
