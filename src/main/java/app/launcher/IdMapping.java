/*
 * Holds a fixed int-to-int table, filled once at class load, mapping 19 distinct keys to 19
 * distinct values.
 */
package app.launcher;

import android.util.SparseIntArray;

public abstract class IdMapping {
    public static final SparseIntArray ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_MAP = sparseIntArray;
        // Keys arrive out of increasing order, so append falls back to a sorted insert for them;
        // keys 16 and 19 are absent, so get returns its default there.
        sparseIntArray.append(0, 1);
        sparseIntArray.append(9, 2);
        sparseIntArray.append(5, 4);
        sparseIntArray.append(6, 5);
        sparseIntArray.append(7, 6);
        sparseIntArray.append(3, 7);
        sparseIntArray.append(15, 8);
        sparseIntArray.append(14, 9);
        sparseIntArray.append(13, 10);
        sparseIntArray.append(11, 12);
        sparseIntArray.append(10, 13);
        sparseIntArray.append(4, 14);
        sparseIntArray.append(1, 15);
        sparseIntArray.append(2, 16);
        sparseIntArray.append(8, 17);
        sparseIntArray.append(12, 18);
        sparseIntArray.append(18, 20);
        sparseIntArray.append(17, 21);
        sparseIntArray.append(20, 19);
    }
}
