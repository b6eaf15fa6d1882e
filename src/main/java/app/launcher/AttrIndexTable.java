/*
 * Holds one shared, static lookup from one set of small integer keys to another, filled once when
 * the class loads and read through the public field.
 */
package app.launcher;

import android.util.SparseIntArray;

/**
 * Maps styleable attribute indices to internal attribute keys.
 */
public abstract class AttrIndexTable {
  public static final SparseIntArray indexMap = new SparseIntArray();

  static {
    // Keys are added out of ascending order, so append falls back to a sorted insert for smaller
    // keys; lookups still work, and a key that is absent returns SparseIntArray's default of zero.
    indexMap.append(13, 1);
    indexMap.append(11, 2);
    indexMap.append(14, 3);
    indexMap.append(10, 4);
    indexMap.append(19, 5);
    indexMap.append(17, 6);
    indexMap.append(16, 7);
    indexMap.append(20, 8);
    indexMap.append(0, 9);
    indexMap.append(9, 10);
    indexMap.append(5, 11);
    indexMap.append(6, 12);
    indexMap.append(7, 13);
    indexMap.append(15, 14);
    indexMap.append(3, 15);
    indexMap.append(4, 16);
    indexMap.append(1, 17);
    indexMap.append(2, 18);
    indexMap.append(8, 19);
    indexMap.append(12, 20);
    indexMap.append(18, 21);
  }
}
