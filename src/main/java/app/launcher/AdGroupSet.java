/*
 * Holds an array of AdGroup entries with its length cached in adGroupCount, compares and hashes by
 * both, and hands out entries by index, with one shared empty entry for negative indexes. The
 * static initializer builds that empty entry once, when the class loads.
 */
package app.launcher;

import java.util.Arrays;
import androidx.media3.common.util.Util;

public final class AdGroupSet {
    public static final AdGroupSet EMPTY = new AdGroupSet(new AdGroup[0]);
    public static final AdGroup emptyAdState;
    public final int adGroupCount;
    public final AdGroup[] adGroups;

    static {
        // Template whose arrays are all zero length, so every copy made below is zero length too;
        // emptyAdState differs from it in its first constructor argument, 0 instead of -1.
        AdGroup adGroup2 = new AdGroup(-1, -1, new int[0], new AdUri[0],
                new long[0], new String[0]);
        int[] iArr = adGroup2.states;
        int length = iArr.length;
        int[] copyOf = Arrays.copyOf(iArr, Math.max(0, length));
        Arrays.fill(copyOf, length, copyOf.length, 0);
        long[] jArr = adGroup2.durationsUs;
        int length2 = jArr.length;
        long[] copyOf2 = Arrays.copyOf(jArr, Math.max(0, length2));
        Arrays.fill(copyOf2, length2, copyOf2.length, -9223372036854775807L);
        AdUri[] adUris = Arrays.copyOf(adGroup2.uris, 0);
        emptyAdState = new AdGroup(0, adGroup2.count, copyOf, adUris, copyOf2, Arrays.copyOf(adGroup2.strings, 0));
        Util.intToStringMaxRadix(1);
        Util.intToStringMaxRadix(2);
        Util.intToStringMaxRadix(3);
        Util.intToStringMaxRadix(4);
    }

    public AdGroupSet(AdGroup[] adGroupArr) {
        this.adGroupCount = adGroupArr.length;
        this.adGroups = adGroupArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null) {
                Class<?> cls = obj.getClass();
                Class<?> cls2 = getClass();
                if (cls2.equals(cls)) {
                    AdGroupSet adGroupSet = (AdGroupSet) obj;
                    // Two sets are equal only when they are the same class, have the same count
                    // and have element-wise equal arrays, the same two inputs hashCode uses.
                    if (adGroupSet.adGroupCount != this.adGroupCount || !Arrays.equals(this.adGroups, adGroupSet.adGroups)) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The second term depends only on adGroupCount: casting the long constant to int keeps its
        // low 32 bits, which are 1, so a count of 2 adds ((2*961+0)*31+1)*961 = 57259263.
        return Arrays.hashCode(this.adGroups)
                + ((((this.adGroupCount * 961) + (int) 0L) * 31 + (int) -9223372036854775807L) * 961);
    }

    public final AdGroup getAdGroup(int i) {
        // Negative indexes such as -1 get the shared empty entry; an index of adGroupCount or more
        // throws ArrayIndexOutOfBoundsException.
        if (i < 0) {
            return emptyAdState;
        }
        return this.adGroups[i];
    }

    @Override
    public final String toString() {
        return HashUtil.concat("AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[", "])");
    }
}
