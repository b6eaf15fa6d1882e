/*
 * Holds a map of custom icon suggestions with a count of automatically applied items, and
 * compares, hashes and prints by both fields.
 */
package app.launcher;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SuggestionResult {
    public final int autoAppliedItemCount;
    public final Map customIconSuggestions;

    public SuggestionResult(int i, Map customIconSuggestions) {
        this.customIconSuggestions = customIconSuggestions;
        this.autoAppliedItemCount = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuggestionResult)) {
            return false;
        }
        SuggestionResult other = (SuggestionResult) obj;
        // areEqual compares the maps without failing on null, and the count is compared directly.
        return Intrinsics.areEqual(this.customIconSuggestions, other.customIconSuggestions) && this.autoAppliedItemCount == other.autoAppliedItemCount;
    }

    public final int hashCode() {
        // For example, a map hash of 7 and a count of 2 give 7 * 31 + 2 = 219; the map is
        // dereferenced here, so it must not be null.
        return this.customIconSuggestions.hashCode() * 31 + this.autoAppliedItemCount;
    }

    public final String toString() {
        return "Result(customIconSuggestions=" + this.customIconSuggestions + ", autoAppliedItemCount=" + this.autoAppliedItemCount + ")";
    }
}
