/*
 * An immutable value that pairs a work spec id and its generation with a system id. It provides
 * field-by-field equality, a hash that agrees with that equality and a readable toString.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo that = (SystemIdInfo) other;
        // Intrinsics.areEqual accepts nulls, so two null ids count as equal here.
        if (!Intrinsics.areEqual(this.workSpecId, that.workSpecId)) {
            return false;
        }
        if (this.generation != that.generation) {
            return false;
        }
        return this.systemId == that.systemId;
    }

    @Override
    public final int hashCode() {
        // The hash is ((workSpecId.hashCode() * 31) + generation) * 31 + systemId. For example, a
        // string hash of 1, generation 2 and system id 3 gives (31 + 2) * 31 + 3 = 1026. A null
        // workSpecId throws NullPointerException.
        return this.systemId + ((this.generation + (this.workSpecId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SystemIdInfo(workSpecId=");
        sb.append(this.workSpecId);
        sb.append(", generation=");
        sb.append(this.generation);
        sb.append(", systemId=");
        return LauncherHelpers.appendIntChar(sb, this.systemId, ')');
    }
}
