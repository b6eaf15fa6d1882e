/*
 * Wraps a YearMonth as a comparable, serializable value. Ordering, equality and hashing all defer
 * to the wrapped YearMonth, and toString formats it with the shared yearMonthFormat formatter
 * taken from DateFormats.
 */
package app.launcher;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class YearMonthValue implements Comparable, Serializable {
    public static final YearMonthCompanion Companion = new YearMonthCompanion();
    public final YearMonth yearMonth;

    public YearMonthValue(YearMonth yearMonth) {
        this.yearMonth = yearMonth;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // The cast throws ClassCastException when the argument is not a YearMonthValue.
        return this.yearMonth.compareTo(((YearMonthValue) obj).yearMonth);
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof YearMonthValue) && Intrinsics.areEqual(this.yearMonth, ((YearMonthValue) obj).yearMonth));
    }

    public final int hashCode() {
        return this.yearMonth.hashCode();
    }

    public final String toString() {
        return ((DateTimeFormatter) DateFormats.yearMonthFormat.getValue()).format(this.yearMonth);
    }
}
