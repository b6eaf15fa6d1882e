/*
 * Holds one immutable precipitation event: a start and end time in milliseconds, the peak amount,
 * and a three-state flag worked out once in the constructor from that amount. Equality and hashing
 * use only the two times and the amount, because the flag follows from the amount. For example, an
 * amount of 0.05 gives FALSE, 0.3 gives TRUE, and 0.2 leaves the flag null.
 */
package app.launcher;

import common.StringHelper;

public final class PrecipitationChange {
    public final long startMillis;
    public final long endMillis;
    public final float maxPrecipitationAmount;
    public final Boolean thresholdFlag;

    public PrecipitationChange(long startMillis, long endMillis, float maxPrecipitationAmount) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.maxPrecipitationAmount = maxPrecipitationAmount;
        // Unset between the two thresholds
        this.thresholdFlag = maxPrecipitationAmount < 0.1f ? Boolean.FALSE : (maxPrecipitationAmount > 0.25f ? Boolean.TRUE : null);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrecipitationChange)) {
            return false;
        }
        PrecipitationChange precipitationChange = (PrecipitationChange) obj;
        if (this.startMillis != precipitationChange.startMillis || this.endMillis != precipitationChange.endMillis) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the floatToIntBits value used in hashCode.
        return Float.compare(this.maxPrecipitationAmount, precipitationChange.maxPrecipitationAmount) == 0;
    }

    public final int hashCode() {
        long start = this.startMillis;
        long end = this.endMillis;
        // Folds each long into an int by XOR of its high and low halves, then combines start, end
        // and amount with the multiplier 31.
        return Float.floatToIntBits(this.maxPrecipitationAmount) + (((int) (start ^ (start >>> 32))) * 31 + ((int) (end ^ (end >>> 32)))) * 31;
    }

    public final String toString() {
        return StringHelper.builder(this.startMillis, "PrecipitationChangeEvent(startMillis=", ", endMillis=")
                .append(this.endMillis).append(", maxPrecipitationAmount=").append(this.maxPrecipitationAmount)
                .append(")").toString();
    }
}
