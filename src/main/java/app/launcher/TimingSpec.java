/*
 * Immutable set of five timing values copied from a TimingSpecBuilder. equals compares all five
 * fields and hashCode mixes the same five, so equal specs get equal hashes.
 */
package app.launcher;

import androidx.media3.common.util.Util;

public final class TimingSpec {
    public final long minValue;
    public final long maxValue;
    public final long stepValue;
    public final float startScale;
    public final float endScale;

    static {
        new TimingSpecBuilder().build();
        Util.intToStringMaxRadix(0);
        Util.intToStringMaxRadix(1);
        Util.intToStringMaxRadix(2);
        Util.intToStringMaxRadix(3);
        Util.intToStringMaxRadix(4);
    }

    public TimingSpec(TimingSpecBuilder builder) {
        long j = builder.minValue;
        long j2 = builder.maxValue;
        long j3 = builder.stepValue;
        float f = builder.startScale;
        float f2 = builder.endScale;
        this.minValue = j;
        this.maxValue = j2;
        this.stepValue = j3;
        this.startScale = f;
        this.endScale = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. This is the only way a spec holding a NaN scale can
        // equal anything, because NaN != NaN.
        if (this != obj) {
            if (!(obj instanceof TimingSpec)) {
                return false;
            }
            TimingSpec timingSpec = (TimingSpec) obj;
            if (this.minValue != timingSpec.minValue || this.maxValue != timingSpec.maxValue || this.stepValue != timingSpec.stepValue || this.startScale != timingSpec.startScale || this.endScale != timingSpec.endScale) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.minValue;
        // Folds the 64-bit value into 32 bits by XORing its high and low halves, as Long.hashCode
        // does.
        int i = (int) (j ^ (j >>> 32));
        long j2 = this.maxValue;
        int i2 = (((i * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) ((this.stepValue >>> 32) ^ this.stepValue));
        float f = this.startScale;
        // A scale of 0 hashes as 0, so 0.0 and -0.0, which == treats as equal, also get the same
        // hash.
        int floatToIntBits = (((i2 * 31) + (f != 0.0f ? Float.floatToIntBits(f) : 0)) * 31) + 0;
        float f2 = this.endScale;
        return floatToIntBits + (f2 != 0.0f ? Float.floatToIntBits(f2) : 0);
    }
}
