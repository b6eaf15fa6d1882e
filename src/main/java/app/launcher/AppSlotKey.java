/*
 * Immutable key made of a non-empty name, two SampleFormat values and a row/column span pair,
 * where at most one span may be non-zero; equals and hashCode both use all five fields.
 */
package app.launcher;

import android.text.TextUtils;

public final class AppSlotKey {
   public final String name;
   public final SampleFormat first;
   public final SampleFormat second;
   public final int rowSpan;
   public final int colSpan;

   public AppSlotKey(String name, SampleFormat first, SampleFormat second, int rowSpan, int colSpan) {
      // Passes MatchFinder.require the condition that at least one of the two spans is zero.
      MatchFinder.require(rowSpan == 0 || colSpan == 0);
      if (TextUtils.isEmpty(name)) {
         throw new IllegalArgumentException();
      } else {
         this.name = name;
         // Calling getClass() on a null format throws NullPointerException, so both formats are
         // non-null once construction succeeds.
         first.getClass();
         this.first = first;
         second.getClass();
         this.second = second;
         this.rowSpan = rowSpan;
         this.colSpan = colSpan;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && AppSlotKey.class == other.getClass()) {
         AppSlotKey key = (AppSlotKey)other;
         return this.rowSpan != key.rowSpan ? false : (this.colSpan != key.colSpan ? false : (!this.name.equals(key.name) ? false : (!this.first.equals(key.first) ? false : this.second.equals(key.second))));
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int firstHash = this.first.hashCode();
      int secondHash = this.second.hashCode();
      // The spans seed the name hash, for example rowSpan 1 and colSpan 0 give ((1 + 527) * 31 +
      // 0) * 31 = 507408.
      return HashUtil.hashString(this.name, ((this.rowSpan + 527) * 31 + this.colSpan) * 31, 31) * 31 + firstHash * 31 + secondHash;
   }
}
